/*
 * Sends a text message from a notification's account.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;
import app.core.GlobalState;
import app.core.NotificationArgs;

public final class NotificationTask implements Runnable {
  public final NotificationArgs args;
  public final int kind;
  public final CharSequence text;

  public NotificationTask(NotificationArgs args, int kind, CharSequence text) {
    this.args = args;
    this.kind = kind;
    this.text = text;
  }

  @Override
  public void run() {
    // Looks up the account by id in the global state when the task runs. It then sends text, with
    // no entities, to args.replyTarget, and the reply goes to okHandler. text must be non-null.
    FileView session = GlobalState.instance().account(args.accountId);
    TdApi.InputMessageText content = new TdApi.InputMessageText(new TdApi.FormattedText(text.toString(), null), false, true);
    session.client().send(new TdApi.SendMessage(args.replyTarget, 0, 0, null, null, content), session.okHandler());
  }
}
