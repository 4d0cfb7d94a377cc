/*
 * Runs PushStepRunnable, built from a session, a number, an optional callback and a step, through
 * several steps. Each test then checks the session: its reference count, work queued on its
 * notification queue, the logging-out flag, or requests sent through its client. Some steps finish
 * asynchronously, so those tests wait on latches with a five-second limit.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushStepRunnableTest {
  @Test
  public void displayStepQueuesLoggingOutCheckThenFinishes() throws Exception {
    FileView session = GlobalState.instance().account(21);
    CountDownLatch after = new CountDownLatch(1);
    // Step 2 with a callback runs the callback later and leaves the session's reference count at
    // 1.
    new PushStepRunnable(session, 7, after::countDown, 2).run();
    assertTrue(after.await(5, TimeUnit.SECONDS));
    assertEquals(1, session.referenceCount);
  }

  @Test
  public void displayStepWithoutCallbackReleasesSession() throws Exception {
    FileView session = GlobalState.instance().account(22);
    // Without a callback, step 2 ends with the reference count at 0. The latch task is queued
    // behind the step's work on the notification queue, so the count is read after that work has
    // run.
    new PushStepRunnable(session, 8, null, 2).run();
    CountDownLatch drained = new CountDownLatch(1);
    session.notificationQueue.enqueue(drained::countDown);
    assertTrue(drained.await(5, TimeUnit.SECONDS));
    assertEquals(0, session.referenceCount);
  }

  @Test
  public void loggingOutStopsTheLastStep() {
    FileView session = GlobalState.instance().account(23);
    session.loggingOut = true;
    boolean[] ran = new boolean[1];
    // With loggingOut set, step 4 returns without running the callback; this is checked at once,
    // with no waiting.
    new PushStepRunnable(session, 9, () -> ran[0] = true, 4).run();
    assertEquals(false, ran[0]);
  }

  @Test
  public void connectionStepChecksThroughClient() throws Exception {
    FileView session = GlobalState.instance().account(24);
    CountDownLatch after = new CountDownLatch(1);
    // Step 0 sends TestNetwork as the client's first request, and the callback eventually runs.
    new PushStepRunnable(session, 10, after::countDown, 0).run();
    assertTrue(after.await(5, TimeUnit.SECONDS));
    assertTrue(session.client().sent.get(0) instanceof TdApi.TestNetwork);
  }
}
