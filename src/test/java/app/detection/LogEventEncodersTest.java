/*
 * Checks that each listed encoder's encode throws NullPointerException when given an object and a
 * null second argument.
 */
package app.detection;

import static org.junit.Assert.fail;

import encoding.EventEncoder;
import org.junit.Test;

public class LogEventEncodersTest {
  static void assertDescribedAndStripped(EventEncoder encoder) {
    try {
      encoder.encode(new Object(), null);
      // fail() throws AssertionError, which the catch does not take, so an encode that returns
      // normally fails the test.
      fail();
    } catch (NullPointerException expected) {
    }
  }

  @Test
  public void eachEncoderBuildsItsDescriptorsAndItsStrippedEncodeThrows() {
    assertDescribedAndStripped(ConfidenceEncoder.INSTANCE);
    assertDescribedAndStripped(InferenceEventEncoder.INSTANCE);
    assertDescribedAndStripped(BasicInferenceEventEncoder.INSTANCE);
    assertDescribedAndStripped(DetectorOptionsEncoder.INSTANCE);
    assertDescribedAndStripped(IdentifiedLanguageEncoder.INSTANCE);
    assertDescribedAndStripped(IdentifiedLanguagesEncoder.INSTANCE);
  }
}
