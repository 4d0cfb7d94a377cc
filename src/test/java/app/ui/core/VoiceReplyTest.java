/*
 * Sends voice replies through the broadcast receiver registered for VoiceReply and checks what the
 * account's client sends. reply fills an Intent with an account id, an optional chat id and an
 * optional RemoteInput result. It looks up the manifest receiver, builds it reflectively and calls
 * onReceive directly. Each test uses its own account, 61 or 62, so results stay apart in the
 * shared GlobalState.
 */
package app.ui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.FileView;
import app.core.GlobalState;
import app.core.Idle;

@RunWith(RobolectricTestRunner.class)
public class VoiceReplyTest {
  private static void reply(int accountId, Long chatId, String text, boolean remoteInput) {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(context, VoiceReply.class).putExtra("account_id", accountId);
    // The chat id is added only when given, so null tests the missing-target case.
    if (chatId != null) {
      intent.putExtra("chat_id", chatId.longValue());
    }
    if (remoteInput) {
      Bundle results = new Bundle();
      results.putCharSequence("extra_voice_reply", text);
      RemoteInput.addResultsToIntent(new RemoteInput[] {new RemoteInput.Builder("extra_voice_reply").build()}, intent, results);
    }
    try {
      // Takes the first matching receiver. If none match, get(0) throws before any reflection.
      String receiver = context.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name;
      ((VoiceReplyReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(context, intent);
    } catch (ReflectiveOperationException e) {
      // Wraps reflective failures so callers need no checked exception.
      throw new AssertionError(e);
    }
  }

  @Test
  public void replySentToNotifiedChat() throws Exception {
    reply(61, 900L, "On my way", true);
    FileView session = GlobalState.instance().account(61);
    // Waits until the client holds messages for chat 900 before reading them.
    Idle.until(() -> session.client().messages.containsKey(900L));
    List<TdApi.Message> messages = session.client().messages.get(900L);
    assertEquals("On my way", ((TdApi.MessageText) messages.get(0).content).text.text);
  }

  @Test
  public void emptyTextMissingInputOrTargetSendNothing() throws Exception {
    // Empty text, no RemoteInput result and no chat id are each sent to the same account.
    reply(62, 900L, "", true);
    reply(62, 900L, "hi", false);
    reply(62, null, "hi", true);
    // Drains the main looper and pauses 100ms, so a send would have had time to land before sent
    // is found empty.
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(100);
    assertTrue(GlobalState.instance().account(62).client().sent.isEmpty());
  }
}
