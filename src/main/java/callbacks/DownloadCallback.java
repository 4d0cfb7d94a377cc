/*
 * Receives a TDLib object through onDownloaded.
 */
package callbacks;

import org.drinkless.tdlib.TdApi;

public interface DownloadCallback {
    void onDownloaded(TdApi.Object result);
}
