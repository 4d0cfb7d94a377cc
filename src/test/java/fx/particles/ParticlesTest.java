/*
 * Covers ParticleSpawner's randomizing of a RandomRange and the initial state of a freshly built
 * Particle, including refusal of a null shape.
 */
package fx.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import ranges.RandomRange;
import shapes.ParticleShape;
import shapes.Vector;

public class ParticlesTest {
  @Test
  public void spawnerRandomizesWithinTheRangeOrGivesZero() {
    ParticleSpawner spawner = new ParticleSpawner(new EmitterConfig(new EmitterDuration(TimeUnit.SECONDS)), 1f);
    // A hundred draws guard the bounds: with spread 0.2 around 10, each value must fall in [8,
    // 12).
    for (int i = 0; i < 100; i++) {
      float value = spawner.randomizeValue(new RandomRange(10f, 0.2f, true));
      assertTrue(value >= 8f && value < 12f);
    }
    // A range whose flag is false yields exactly 0.
    assertEquals(0f, spawner.randomizeValue(new RandomRange(10f, 0.2f, false)), 0f);
  }

  @Test
  public void particleStartsOpaqueActiveAtItsStartSize() {
    // A new particle starts fully opaque (alpha 255), active, and scaled to the given start size
    // of 3. For these arguments, its stored gravity y comes out as 0.02.
    Particle particle = new Particle(new Vector(1f, 2f), 0, 3f, 1f, new ParticleShape(), 0L, true, new Vector(0f, 1f), 0f, 0f, 0f, 0f);
    assertEquals(255, particle.alpha);
    assertTrue(particle.active);
    assertEquals(3f, particle.scale, 0f);
    assertEquals(0.02f, particle.gravity.y, 0f);
  }

  @Test(expected = NullPointerException.class)
  public void particleRefusesANullShape() {
    // A null shape is refused with NullPointerException.
    new Particle(new Vector(0f, 0f), 0, 1f, 1f, null, 0L, true, new Vector(0f, 0f), 0f, 0f, 0f, 0f);
  }
}
