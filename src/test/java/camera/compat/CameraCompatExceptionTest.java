/*
 * Checks how CameraCompatException picks its error code. A wrapped CameraAccessException keeps its
 * own reason and message. The message-and-cause constructor uses 10002 and keeps the cause, and
 * the throwable-only constructor uses 10001.
 */
package camera.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraAccessException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraCompatExceptionTest {
  @Test
  public void wrapsAccessErrorsAndGivesCompatCodes() {
    CameraCompatException wrapped =
        CameraCompatException.wrap(new CameraAccessException(CameraAccessException.CAMERA_IN_USE, "busy"));
    assertEquals(CameraAccessException.CAMERA_IN_USE, wrapped.errorCode);
    assertTrue(wrapped.getMessage().contains("busy"));

    AssertionError cause = new AssertionError("bad key");
    CameraCompatException characteristics = new CameraCompatException("bad key", cause);
    assertEquals(10002, characteristics.errorCode);
    // The message is built from the code's name, the number in parentheses, a colon and the given
    // text.
    assertEquals("CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): bad key", characteristics.getMessage());
    assertSame(cause, characteristics.getCause());

    assertEquals(10001, new CameraCompatException(new IllegalArgumentException()).errorCode);
  }
}
