/*
 * Per-chat state for a file view: the chat id, a loading flag and a TDLib request that stays null
 * until set.
 */
package app.messages;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class SponsoredState {
    public final FileView fileView;
    public long chatId;
    public boolean loading;
    public TdApi.Function pendingRequest;

    public SponsoredState(FileView fileView, long chatId) {
        this.fileView = fileView;
        this.chatId = chatId;
    }

    public long chatId() {
        return chatId;
    }
}
