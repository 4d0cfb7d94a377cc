// Stands in for AndroidX DiffUtil's DiffResult: the callback, the sorted diagonals and status arrays.
package app.diff;

import app.detection.DiffCallback;

import java.util.List;

public final class DiffResultData {
  public final DiffCallback callback;
  public final List diagonals;
  public final int[] oldStatuses;
  public final int[] newStatuses;

  public DiffResultData(DiffCallback callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
    this.callback = callback;
    this.diagonals = diagonals;
    this.oldStatuses = oldStatuses;
    this.newStatuses = newStatuses;
  }
}
