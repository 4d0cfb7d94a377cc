/*
 * Holds an emitter config, a base scale and a Random used to jitter values drawn from a
 * RandomRange.
 */
package fx.particles;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

import ranges.RandomRange;

public final class ParticleSpawner {
  public final EmitterConfig emitterConfig;
  public final float baseScale;
  public final Random random;
  public float rangeMin;
  public float rangeMax;

  public ParticleSpawner(EmitterConfig emitterConfig, float baseScale) {
    Random random = new Random();
    Intrinsics.checkNotNullParameter(emitterConfig, "emitterConfig");
    this.emitterConfig = emitterConfig;
    this.baseScale = baseScale;
    this.random = random;
  }

  public final float randomizeValue(RandomRange randomRange) {
    if (!randomRange.randomize) {
      return 0;
    }
    // Maps nextFloat's [0, 1) to [-1, 1), so value 10 with baseValue 0.5 lands in [5, 15). A range
    // with randomize off yields 0, not its value.
    float nextFloat = (this.random.nextFloat() * 2.0f) - 1.0f;
    float value = randomRange.value;
    return (nextFloat * (randomRange.baseValue * value)) + value;
  }
}
