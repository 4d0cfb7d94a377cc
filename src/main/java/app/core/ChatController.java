package app.core;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

import org.drinkless.tdlib.TdApi;

import app.chat.ChatListener;
import app.emoji.ErrorUtils;
import telegram.MessageCallback;

public class ChatController {
  public final FileView session;
  public ChatListener chatListener;
  public long stickerOutputChatId;
  public TdApi.Chat openedChat;
  public TdApi.InternalLinkType openedLink;

  public ChatController(FileView session) {
    this.session = session;
  }

  public void post(Runnable runnable) {
    session.getHandler().post(runnable);
  }

  public void openLink(ChatRef chatRef, String link, BankCardCallback options) {
    String current = Uri.parse(link).getScheme() != null ? link : "https://" + link;
    session.client().send(new TdApi.GetInternalLinkType(current), new LinkResolveCallback(this, new AtomicReference<>(current), link, null, chatRef, options));
  }

  public long getStickerOutputChatId() {
    return stickerOutputChatId;
  }

  public void openChat(ChatRef chatRef, TdApi.Chat chat, MessageCallback callback) {
    openedChat = chat;
    if (callback != null) {
      callback.onChatOpened(chat);
    }
  }

  public static void showError(FileView view, int icon, String text, BankCardCallback options) {
    ErrorUtils.showText(0, text);
  }
}
