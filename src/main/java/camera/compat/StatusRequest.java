/*
 * TDLib result handler. It first releases a reference on the session's FileView, then gives the
 * callback the Chat when one arrives, or null for any other result, such as an error.
 */
package camera.compat;

import org.drinkless.tdlib.TdApi;
import org.drinkless.tdlib.Client;

import app.core.AccountSession;
import app.util.Callback;

public final class StatusRequest implements Client.ResultHandler {
  public final long chatId;
  public final long value;
  public final String text;
  public final Callback callback;
  public final AccountSession session;

  public StatusRequest(long chatId, long value, String text, Callback callback, AccountSession session) {
    this.chatId = chatId;
    this.value = value;
    this.text = text;
    this.callback = callback;
    this.session = session;
  }

  @Override
  public void onResult(TdApi.Object object) {
    session.fileView.releaseReference();
    callback.invoke(object instanceof TdApi.Chat ? object : null);
  }
}
