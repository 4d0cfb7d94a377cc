/*
 * Checks that ResultHolder hands each delivered result to waiting callbacks, and that once its
 * session is closed a delivery stores null and passes null on instead.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultHolderTest {
  @Test
  public void sessionCloseReleasesWaitersAndDropsStaleResults() {
    FileView session = GlobalState.instance().account(31);
    ResultHolder holder = new ResultHolder(session, null);
    List<Object> received = new ArrayList<>();
    holder.waiters.add(received::add);
    TdApi.Ok ok = new TdApi.Ok();
    holder.deliverResult(0, ok);
    assertSame(ok, holder.result);
    holder.waiters.add(received::add);
    session.close();
    holder.deliverResult(0, ok);
    assertNull(holder.result);
    // Two entries rather than three show that waiters are cleared after each delivery: the first
    // waiter got ok and the second got null.
    assertEquals(2, received.size());
    assertSame(ok, received.get(0));
    assertNull(received.get(1));
  }
}
