/*
 * Checks that MessageListenerAdapter delivers an update to its MessageListController host
 * asynchronously. The host's field is still null right after onUpdate returns, and Idle.until
 * waits for the same Update object to arrive.
 */
package app.messages;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.GlobalState;
import app.core.Idle;
import app.core.Update;

@RunWith(RobolectricTestRunner.class)
public class MessageListenerAdapterTest {
  @Test
  public void updatesArePostedToTheHostOnTheSessionHandler() throws Exception {
    MessageListController host = new MessageListController(GlobalState.instance().account(51));
    Update update = new Update();
    new MessageListenerAdapter(host).onUpdate(update);
    assertNull(host.update);
    Idle.until(() -> host.update != null);
    assertSame(update, host.update);
  }
}
