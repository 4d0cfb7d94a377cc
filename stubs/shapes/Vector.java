// Stands in for the confetti library's Vector: a mutable 2D point.
package shapes;

public final class Vector {
  public float x;
  public float y;

  public Vector(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
