// Stands in for Guava's multimap RandomAccessWrappedList.
package app.detection;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListView extends ListView implements RandomAccess {
  public RandomAccessListView(ListMultimapBase multimap, Object key, List delegate, ThemeIds ancestor) {
    super(multimap, key, delegate, ancestor);
  }
}
