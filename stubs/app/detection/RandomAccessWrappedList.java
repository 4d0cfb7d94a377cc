// Stands in for Guava's multimap RandomAccessWrappedList.
package app.detection;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
  public RandomAccessWrappedList(ListMultimapBase multimap, Object key, List delegate, WrappedCollection ancestor) {
    super(multimap, key, delegate, ancestor);
  }
}
