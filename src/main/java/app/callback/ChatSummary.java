/*
 * Pairs a chat with whether it is archived; both are fixed at construction.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

public class ChatSummary {
    public final TdApi.Chat chat;
    public final boolean archived;

    public ChatSummary(TdApi.Chat chat, boolean archived) {
        this.chat = chat;
        this.archived = archived;
    }
}
