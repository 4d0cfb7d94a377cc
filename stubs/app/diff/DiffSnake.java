// Stands in for AndroidX DiffUtil's Snake: a path of matches, maybe with one edit at an end.
package app.diff;

public final class DiffSnake {
  public int startX;
  public int startY;
  public int endX;
  public int endY;
  public boolean reverse;

  public int diagonalSize() {
    return Math.min(endX - startX, endY - startY);
  }
}
