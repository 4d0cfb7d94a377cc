/*
 * On conversion, opens a chat through the menu's file view, preferring the linked chat id and
 * falling back to the original chat id when the linked id is 0.
 */
package app.core;

import app.screen.ChatSource;
import app.ui.decor.ChatMenu;

public class ConvertCallback {
    public final ChatMenu menu;
    public final int kind;
    public final ChatSource source;

    public ConvertCallback(ChatMenu menu, int kind, ChatSource source) {
        this.menu = menu;
        this.kind = kind;
        this.source = source;
    }

    public void onConverted(long chatId, long linkedChatId) {
        menu.fileView.chatController().open(source, linkedChatId != 0 ? linkedChatId : chatId, null);
    }
}
