// Stands in for Guava's multimap AsMap view: each key with a live view of its values.
package app.detection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AsMap extends AbstractMap {
  public final ListMultimapBase multimap;
  public final Map submap;

  public AsMap(ListMultimapBase multimap, Map submap) {
    this.multimap = multimap;
    this.submap = submap;
  }

  @Override
  public Set entrySet() {
    return new AbstractSet() {
      @Override
      public Iterator iterator() {
        return new MultimapIterator(AsMap.this);
      }

      @Override
      public int size() {
        return submap.size();
      }
    };
  }
}
