/*
 * Holds an emitter's duration converted to whole milliseconds, plus a mutable delay.
 */
package fx.particles;

import java.util.concurrent.TimeUnit;

public final class EmitterConfig {
  public final long durationMillis;
  public float delay;

  public EmitterConfig(EmitterDuration emitterDuration) {
    // TimeUnit.convert truncates: 150 microseconds becomes 0 ms and 150 seconds becomes 150000 ms.
    this.durationMillis = TimeUnit.MILLISECONDS.convert(emitterDuration.duration, emitterDuration.timeUnit);
  }
}
