// Stands in for AndroidX DiffUtil's Diagonal: size matching items from (x, y).
package app.diff;

public final class DiffDiagonal {
  public final int x;
  public final int y;
  public final int size;

  public DiffDiagonal(int x, int y, int size) {
    this.x = x;
    this.y = y;
    this.size = size;
  }
}
