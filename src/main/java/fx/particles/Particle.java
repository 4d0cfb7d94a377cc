/*
 * Mutable state of one particle: spawn data fixed at construction (position, sizes, shape,
 * visibility, direction and four factors) plus per-frame values such as velocity, rotation, scale,
 * speed, age and alpha.
 */
package fx.particles;

import kotlin.jvm.internal.Intrinsics;

import shapes.ParticleShape;
import shapes.Vector;

public final class Particle {
  public final float endSize;
  public final int index;
  public final Vector position;
  public final ParticleShape shape;
  public long startTime;
  public final boolean visible;
  public int age;
  public final float startSize;
  public final Vector velocity;
  public final Vector direction;
  public final float firstFactor;
  public final float secondFactor;
  public final float thirdFactor;
  public final float fourthFactor;

  /**
   * Each particle gets its own gravity vector of (0, 0.02); lifespan is fixed at 60, alpha starts
   * at 255 and active starts true.
   */
  public final Vector gravity = new Vector(0.0f, 0.02f);
  public float rotation;
  public float scale;
  public float speed;
  public final float lifespan = 60;
  public int alpha = 255;
  public boolean active = true;

  public Particle(Vector position, int index, float startSize, float endSize, ParticleShape shape, long startTime, boolean visible, Vector direction, float firstFactor, float secondFactor, float thirdFactor, float fourthFactor) {
    // Velocity starts at zero and scale at startSize; age, rotation and speed start at 0.
    Vector velocity = new Vector(0.0f, 0.0f);
    Intrinsics.checkNotNullParameter(shape, "shape");
    this.position = position;
    this.index = index;
    this.startSize = startSize;
    this.endSize = endSize;
    this.shape = shape;
    this.startTime = startTime;
    this.visible = visible;
    this.velocity = velocity;
    this.direction = direction;
    this.firstFactor = firstFactor;
    this.secondFactor = secondFactor;
    this.thirdFactor = thirdFactor;
    this.fourthFactor = fourthFactor;
    this.scale = startSize;
  }
}
