/*
 * One chat in a chat list, with its client, its list and an archived flag. title stays null until
 * prepare fetches it from the client's titles, and getText reads the chat's draft.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class ChatItem {
    public final FileView tdlib;
    public final TdApi.ChatList chatList;
    public final TdApi.Chat chat;
    public final boolean archived;
    public CharSequence title;
    public boolean highlighted;

    public ChatItem(FileView tdlib, TdApi.ChatList chatList, TdApi.Chat chat, boolean archived, Object extra) {
        this.tdlib = tdlib;
        this.chatList = chatList;
        this.chat = chat;
        this.archived = archived;
    }

    public void prepare() {
        title = tdlib.titles.titleOf(chat);
    }

    public long getChatId() {
        return chat.id;
    }

    /**
     * Returns the draft's text only when the draft holds InputMessageText; no draft, or any other
     * kind of input, gives null.
     */
    public String getText() {
        TdApi.DraftMessage draft = chat.draftMessage;
        if (draft != null && draft.inputMessageText instanceof TdApi.InputMessageText) {
            return ((TdApi.InputMessageText) draft.inputMessageText).text.text;
        }
        return null;
    }
}
