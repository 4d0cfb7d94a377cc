/*
 * Callback told of an error reply from the messaging client.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public interface ErrorListener {
    void onError(TdApi.Object error);
}
