/*
 * A document to download, with an offset and a limit that both start at zero.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public class FileDownload {
    public final TdApi.Document document;
    public long downloadOffset;
    public long downloadLimit;

    public FileDownload(TdApi.Document document) {
        this.document = document;
    }
}
