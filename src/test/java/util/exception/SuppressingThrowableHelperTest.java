/*
 * Tests, under Robolectric, that the helper records one exception as suppressed by another. It
 * also checks that a null exception to suppress throws NullPointerException, which is what
 * Throwable.addSuppressed does with null.
 */
package util.exception;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuppressingThrowableHelperTest {
  @Test
  public void suppressAddsTheExceptionToTheCause() {
    Throwable cause = new IllegalStateException("cause");
    Throwable other = new RuntimeException("other");
    new SuppressingThrowableHelper().suppress(cause, other);
    // The other exception must be the only one suppressed.
    assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
  }

  @Test(expected = NullPointerException.class)
  public void nullExceptionIsRefused() {
    new SuppressingThrowableHelper().suppress(new RuntimeException(), null);
  }
}
