/*
 * Checks that ThrottledInvalidator, built for a view with the value 30, invalidates the view at
 * once on the first frame. A second request right after is held back and posted for later. The
 * posted redraw runs once 34ms of main-looper time pass, and then scheduled is false again.
 */
package app.ui.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThrottledInvalidatorTest {
  @Test
  public void atMostOneRedrawPerFrame() {
    View view = new View(RuntimeEnvironment.getApplication());
    ThrottledInvalidator invalidator = new ThrottledInvalidator(view, 30f);
    invalidator.onFrameStart(null);
    assertTrue(shadowOf(view).wasInvalidated());
    shadowOf(view).clearWasInvalidated();
    // A frame at time 0 followed by invalidateIfDue does not redraw yet; it sets scheduled
    // instead.
    invalidator.onFrameStartAt(null, 0);
    invalidator.invalidateIfDue();
    assertFalse(shadowOf(view).wasInvalidated());
    assertTrue(invalidator.scheduled);
    // Advancing 34ms runs the posted redraw and clears the flag.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(34));
    assertTrue(shadowOf(view).wasInvalidated());
    assertFalse(invalidator.scheduled);
  }
}
