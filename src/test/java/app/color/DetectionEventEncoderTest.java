/*
 * Checks that DetectionEventEncoder.INSTANCE.encode throws NullPointerException when its second
 * argument is null.
 */
package app.color;

import org.junit.Test;

public class DetectionEventEncoderTest {
  @Test(expected = NullPointerException.class)
  public void buildsItsDescriptorsAndItsStrippedEncodeThrows() {
    DetectionEventEncoder.INSTANCE.encode(new Object(), null);
  }
}
