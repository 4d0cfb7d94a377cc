/*
 * Runnable that passes a chat id and a linked chat id to a conversion callback; menu and kind are
 * stored but not read.
 */
package app.post;

import app.core.ConvertCallback;
import app.ui.decor.ChatMenu;

public final class PostTask implements Runnable {
    public final ChatMenu menu;
    public final long linkedChatId;
    public final long chatId;
    public final ConvertCallback callback;
    public final int kind;

    public PostTask(ChatMenu menu, long linkedChatId, long chatId, ConvertCallback callback, int kind) {
        this.menu = menu;
        this.linkedChatId = linkedChatId;
        this.chatId = chatId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The arguments go chatId first and linkedChatId second, the reverse of the constructor's
        // order.
        callback.onConverted(chatId, linkedChatId);
    }
}
