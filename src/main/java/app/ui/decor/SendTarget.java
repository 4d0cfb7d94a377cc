/*
 * Takes TDLib send options plus one boolean to send with.
 */
package app.ui.decor;

import org.drinkless.tdlib.TdApi;

public interface SendTarget {
    void sendWithOptions(TdApi.MessageSendOptions options, boolean forceDisableNotification);
}
