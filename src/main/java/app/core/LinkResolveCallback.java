/*
 * Handles the result of resolving a link's internal type. When the current link cannot be
 * resolved, it retries once with the original link. If resolution still fails, it posts the
 * failure callback. On success, it posts a task that opens the resolved link.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;

import app.camera3.LinkOpenTask;
import app.functions.LanguagePackCallback;

public final class LinkResolveCallback implements Client.ResultHandler {
  public final BankCardCallback chatInfo;
  public final LanguagePackCallback callback;
  public final ChatRef chat;
  public final ChatController owner;
  public final String originalLink;
  public final AtomicReference<String> currentLink;

  public LinkResolveCallback(
    ChatController controller,
    AtomicReference<String> currentLink,
    String originalLink,
    LinkOpenCallback callback,
    ChatRef chatRef,
    BankCardCallback chatInfo
  ) {
    this.owner = controller;
    this.currentLink = currentLink;
    this.originalLink = originalLink;
    this.callback = callback;
    this.chat = chatRef;
    this.chatInfo = chatInfo;
  }

  @Override
  public void onResult(TdApi.Object object) {
    // Read before any retry, so it names the link that produced this result.
    String currentLinkValue = this.currentLink.get();
    boolean fallbackInternalLink = object instanceof TdApi.InternalLinkTypeUnknownDeepLink;
    TdApi.InternalLinkType linkType = null;
    if (fallbackInternalLink) {
      linkType = (TdApi.InternalLinkType) object;
    } else if (object instanceof TdApi.InternalLinkType) {
      linkType = (TdApi.InternalLinkType) object;
    }

    // Retry with the original link if the current one could not be resolved.
    if (linkType == null || fallbackInternalLink) {
      String current = this.currentLink.get();
      String original = this.originalLink;
      // The retry swaps the current link to the original and resends with this same handler. The
      // next result then finds the two equal, which limits it to a single retry. For example, a
      // current link of "x" with original "y" resends "y" once.
      if (!current.equals(original)) {
        this.currentLink.set(original);
        this.owner.session.client().send(new TdApi.GetInternalLinkType(this.currentLink.get()), this);
        return;
      }
    }

    // A non-link result with no retry left ends here. An unknown deep link still has a link type,
    // so it proceeds to the open task.
    if (linkType == null) {
      LanguagePackCallback callback = this.callback;
      if (callback != null) {
        this.owner.post(new CallbackRunnable(1, callback));
      }
      return;
    }

    this.owner.post(
      new LinkOpenTask(this, chat, linkType, chatInfo, this.callback, currentLinkValue)
    );
  }
}
