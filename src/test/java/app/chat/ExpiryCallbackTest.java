/*
 * Checks ExpiryCallback's two kinds through onValue. Kind 0 treats the value as an expiry time in
 * milliseconds: it passes the state to the chat listener, closes the button and sets an emoji
 * status with a duration in seconds. Kind 1 treats the value as a chat id and resolves the chat
 * through the client, releasing its session reference afterwards.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AccountSession;
import app.core.FileView;
import app.core.GlobalState;
import app.core.Idle;

@RunWith(RobolectricTestRunner.class)
public class ExpiryCallbackTest {
  @Test
  public void emojiStatusIsSetForTheChosenTime() throws Exception {
    FileView session = GlobalState.instance().account(41);
    ActionButton button = new ActionButton(session.chatController());
    ActionState state = new ActionState(null, null, null, null);
    List<ActionState> selected = new ArrayList<>();
    session.chatController().chatListener = selected::add;
    // The expiry lies 90.5 s ahead, and some milliseconds pass before the duration is computed, so
    // the whole-second duration is 90 or 89 and the assertion accepts both.
    new ExpiryCallback(0, 555L, button, null, state).onValue(System.currentTimeMillis() + 90_500);
    assertEquals(List.of(state), selected);
    assertTrue(button.closed);
    Idle.until(() -> session.client().emojiStatus() != null);
    assertEquals(555L, session.client().emojiStatus().customEmojiId);
    TdApi.SetEmojiStatus request = (TdApi.SetEmojiStatus) session.client().sent.get(0);
    assertTrue(request.duration == 90 || request.duration == 89);
  }

  @Test
  public void otherKindsResolveTheChat() throws Exception {
    FileView session = GlobalState.instance().account(42);
    TdApi.Chat chat = new TdApi.Chat();
    chat.id = 77;
    session.client().chats.put(77L, chat);
    AtomicReference<Object> result = new AtomicReference<>("none");
    // Chat 77 was stored on the fake client, so the callback receives that same object, and the
    // session's reference count returns to 0 once the request is done.
    new ExpiryCallback(1, 5L, new AccountSession(session), (app.util.Callback) result::set, "text").onValue(77);
    Idle.until(() -> result.get() != "none");
    assertSame(chat, result.get());
    assertEquals(0, session.referenceCount);
    // An id of 0 resolves to null.
    new ExpiryCallback(1, 5L, new AccountSession(session), (app.util.Callback) result::set, "text").onValue(0);
    assertNull(result.get());
  }
}
