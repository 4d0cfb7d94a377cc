/*
 * Value object pairing a duration, always 150, with a time unit; equality and hashing use both
 * fields.
 */
package fx.particles;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class EmitterDuration {
  public final long duration;
  public final TimeUnit timeUnit;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmitterDuration)) {
      return false;
    }
    EmitterDuration emitterDuration = (EmitterDuration) obj;
    return this.duration == emitterDuration.duration && this.timeUnit == emitterDuration.timeUnit;
  }

  @Override
  public final int hashCode() {
    long duration = this.duration;
    // Folds the long's two halves together as Long.hashCode does, multiplies by 31 and adds the
    // unit's hash.
    return this.timeUnit.hashCode() + (((int) (duration ^ (duration >>> 32))) * 31);
  }

  @Override
  public final String toString() {
    return "Emitter(duration=" + this.duration + ", timeUnit=" + this.timeUnit + ")";
  }

  public EmitterDuration(TimeUnit timeUnit) {
    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    // Only the unit varies, so 150 MILLISECONDS and 150 SECONDS are unequal.
    this.duration = 150L;
    this.timeUnit = timeUnit;
  }
}
