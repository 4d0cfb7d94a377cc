// Stands in for a merged comparator; kind 2 is AndroidX DiffUtil's order of diagonals by x.
package app.compare;

import app.diff.DiffDiagonal;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
  public final int kind;

  public OrderComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(Object a, Object b) {
    return ((DiffDiagonal) a).x - ((DiffDiagonal) b).x;
  }
}
