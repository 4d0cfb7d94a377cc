// Stands in for Guava's multimap WrappedList: the live value list of one key.
package app.detection;

import java.util.List;

public class WrappedList extends WrappedCollection {
  public WrappedList(ListMultimapBase multimap, Object key, List delegate, WrappedCollection ancestor) {
    super(multimap, key, delegate, ancestor);
  }
}
