/*
 * Sends TDLib requests through its file view's client.
 */
package app.ui.decor;

import android.view.View;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class ChatMenu {
    public final FileView fileView;

    public ChatMenu(FileView fileView) {
        this.fileView = fileView;
    }

    public void addMember(int mode, ChatMemberMenu menu, View view, TdApi.ChatMember member, int forwardLimit, boolean confirmed) {
        // The member id must be a user sender; any other sender type makes this cast throw
        // ClassCastException.
        long userId = ((TdApi.MessageSenderUser) member.memberId).userId;
        // The reply goes to the file view's okHandler.
        fileView.client().send(new TdApi.AddChatMember(menu.chatId, userId, forwardLimit), fileView.okHandler());
    }
}
