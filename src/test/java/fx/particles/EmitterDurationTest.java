/*
 * EmitterDuration is a value type holding a count of 150 and a time unit. Its equality, hash and
 * text depend on that unit, and EmitterConfig turns it into milliseconds.
 */
package fx.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class EmitterDurationTest {
  @Test
  public void durationIsOneHundredFiftyUnitsConvertedToMillis() {
    EmitterDuration seconds = new EmitterDuration(TimeUnit.SECONDS);
    assertEquals(seconds, new EmitterDuration(TimeUnit.SECONDS));
    assertEquals(seconds.hashCode(), new EmitterDuration(TimeUnit.SECONDS).hashCode());
    assertNotEquals(seconds, new EmitterDuration(TimeUnit.MILLISECONDS));
    assertEquals("Emitter(duration=150, timeUnit=SECONDS)", seconds.toString());
    // 150 s is 150,000 ms, while 150 µs is below one millisecond and yields 0.
    assertEquals(150000L, new EmitterConfig(seconds).durationMillis);
    assertEquals(0L, new EmitterConfig(new EmitterDuration(TimeUnit.MICROSECONDS)).durationMillis);
  }

  @Test(expected = NullPointerException.class)
  public void nullUnitIsRefused() {
    // A null unit is rejected with NullPointerException.
    new EmitterDuration(null);
  }
}
