// Stands in for Guava's multimap KeySet view.
package app.detection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends AbstractSet {
  public final Map map;

  public KeySetView(Map map) {
    this.map = map;
  }

  @Override
  public Iterator iterator() {
    return new MultimapIterator(this, map.entrySet().iterator());
  }

  @Override
  public int size() {
    return map.size();
  }
}
