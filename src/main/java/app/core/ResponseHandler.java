/*
 * Callback that receives TDLib message send options and whether Markdown parsing is disabled.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public interface ResponseHandler {
    void onSendOptions(TdApi.MessageSendOptions options, boolean disableMarkdown);
}
