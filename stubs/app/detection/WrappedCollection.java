// Stands in for Guava's multimap WrappedCollection: the live values of one key.
package app.detection;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Unlike Guava's, add is not overridden, so AbstractCollection throws
 * UnsupportedOperationException.
 */
public class WrappedCollection extends AbstractCollection {
  public final ListMultimapBase multimap;
  public final Object key;
  public Collection delegate;
  public final WrappedCollection ancestor;

  public WrappedCollection(ListMultimapBase multimap, Object key, Collection delegate, WrappedCollection ancestor) {
    this.multimap = multimap;
    this.key = key;
    this.delegate = delegate;
    this.ancestor = ancestor;
  }

  public void refreshIfEmpty() {
    // No ConcurrentModificationException check on the ancestor's delegate, unlike Guava.
    if (ancestor != null) {
      ancestor.refreshIfEmpty();
    } else if (delegate.isEmpty()) {
      Collection current = (Collection) multimap.map.get(key);
      if (current != null) {
        delegate = current;
      }
    }
  }

  public void removeIfEmpty() {
    if (ancestor != null) {
      ancestor.removeIfEmpty();
    } else if (delegate.isEmpty()) {
      multimap.map.remove(key);
    }
  }

  @Override
  public Iterator iterator() {
    refreshIfEmpty();
    return new MultimapIterator(this);
  }

  @Override
  public int size() {
    refreshIfEmpty();
    return delegate.size();
  }
}
