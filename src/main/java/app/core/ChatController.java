/*
 * Per-session chat controller. It resolves links through the messaging client, records the last
 * opened chat, chat id or link type together with its callback, sends draft text, and removes
 * openers from the global list. Its session and context fields point at the same FileView.
 */
package app.core;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

import org.drinkless.tdlib.TdApi;

import app.callback.DraftRequest;
import app.chat.ChatListener;
import app.emoji.ErrorUtils;
import app.screen.ChatSource;

public class ChatController {
  public static int controllerId;
  public final FileView session;
  public final FileView context;
  public ChatListener chatListener;
  public long stickerOutputChatId;
  public TdApi.Chat openedChat;
  public TdApi.InternalLinkType openedLink;
  public long openedChatId;
  public MessageCallback openCallback;

  public ChatController(FileView session) {
    this.session = session;
    this.context = session;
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
    openCallback = callback;
  }

  public static void showError(FileView view, int icon, String text, BankCardCallback options) {
    ErrorUtils.showText(0, text);
  }

  public void open(ChatSource source, long chatId, MessageCallback callback) {
    openedChatId = chatId;
    openCallback = callback;
  }

  public void applyDraft(ChatRef chatRef, DraftRequest request, boolean replace) {
    TdApi.DraftMessage draft = new TdApi.DraftMessage();
    // Only the request's plain text goes into the draft, with no formatting entities. The reply
    // goes to the session handler, which logs errors.
    draft.inputMessageText = new TdApi.InputMessageText(new TdApi.FormattedText(request.text, null), false, false);
    session.client().send(new TdApi.SetChatDraftMessage(request.chatId, draft), session.handler);
  }

  public static void removeAccount(model.ItemRef item, ChatOpener opener, boolean confirmed) {
    // Removes the opener from its owner's opener list; an opener that is absent leaves the list
    // unchanged.
    opener.owner.openers.remove(opener);
  }
}
