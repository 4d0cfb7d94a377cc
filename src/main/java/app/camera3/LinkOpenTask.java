/*
 * Runnable for opening a resolved internal link. It records the link type on the resolver's owner
 * and then reports true to an optional language pack callback.
 */
package app.camera3;

import org.drinkless.tdlib.TdApi;

import app.core.BankCardCallback;
import app.core.ChatRef;
import app.core.LinkResolveCallback;
import app.functions.LanguagePackCallback;

public final class LinkOpenTask implements Runnable {
  public final LinkResolveCallback resolver;
  public final ChatRef chatRef;
  public final TdApi.InternalLinkType linkType;
  public final BankCardCallback options;
  public final LanguagePackCallback callback;
  public final String link;

  public LinkOpenTask(LinkResolveCallback resolver, ChatRef chatRef, TdApi.InternalLinkType linkType, BankCardCallback options, LanguagePackCallback callback, String link) {
    this.resolver = resolver;
    this.chatRef = chatRef;
    this.linkType = linkType;
    this.options = options;
    this.callback = callback;
    this.link = link;
  }

  @Override
  public void run() {
    resolver.owner.openedLink = linkType;
    // The callback is optional, and with null only the link type is recorded.
    if (callback != null) {
      callback.accept(true);
    }
  }
}
