// Stands in for AndroidX DiffUtil's Range: a part of the old list against a part of the new.
package app.diff;

public final class DiffRange {
  public int oldStart;
  public int oldEnd;
  public int newStart;
  public int newEnd;

  public DiffRange() {
  }

  public DiffRange(int oldSize, int newSize) {
    this.oldEnd = oldSize;
    this.newEnd = newSize;
  }
}
