package app.ui.decor;

public class ChatMemberMenu {
    public final long chatId;

    public ChatMemberMenu(long chatId) {
        this.chatId = chatId;
    }
}
