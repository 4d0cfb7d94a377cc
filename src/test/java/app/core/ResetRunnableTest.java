/*
 * Checks ResetRunnable on a SectionedAdapter. Kind 0 clears the scheduled flag, bumps version and
 * runs the callback. Kind 1 keeps scheduled set but still bumps version, and it accepts a null
 * callback.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetRunnableTest {
  @Test
  public void resetClearsScheduleInvalidatesAndRunsAfter() {
    SectionedAdapter adapter = new SectionedAdapter();
    adapter.scheduled = true;
    boolean[] ran = new boolean[1];
    new ResetRunnable(0, () -> ran[0] = true, adapter).run();
    assertFalse(adapter.scheduled);
    assertEquals(1, adapter.version);
    assertTrue(ran[0]);
    adapter.scheduled = true;
    new ResetRunnable(1, null, adapter).run();
    assertTrue(adapter.scheduled);
    assertEquals(2, adapter.version);
  }
}
