// Stands in for the confetti library's Vector: a mutable 2D point.
package shapes;

public final class Vector2 {
  public float x;
  public float y;

  public Vector2(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
