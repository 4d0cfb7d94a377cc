/*
 * Holds mutable paging state for a list: loaded items, flags for each exhausted direction, the
 * total count and listeners.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class Update {
  public int state;
  public boolean loading;
  public boolean exhaustedForward;
  public boolean exhaustedBackward;
  public int totalCount = -1;
  public final ArrayList items = new ArrayList();
  public final ArrayList<UpdateListener> listeners = new ArrayList<>();
  public int addedIndex = -1;

  /**
   * Records only the insertion index; items and listeners are left unchanged.
   */
  public void onItemsAdded(int index, List added, boolean notify) {
    addedIndex = index;
  }

  public void onTotalCountChanged(int totalCount) {
    this.totalCount = totalCount;
  }
}
