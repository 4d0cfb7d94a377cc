package app.core;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

import org.drinkless.tdlib.TdApi;

import app.chat.ChatListener;

public class ChatController {
  public final FileView session;
  public ChatListener chatListener;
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
}
