/*
 * Iterator with three modes, chosen by the constructor and kept in kind. Mode 0 walks a
 * WrappedCollection's backing collection and throws ConcurrentModificationException once the
 * owner's delegate is no longer the collection captured at construction. Mode 1 walks an AsMap's
 * entries and returns each key paired with its list wrapped in a WrappedList view; mode 2 walks
 * entries and returns only keys. In modes 1 and 2, lastValue remembers what next returned so that
 * remove can drop the entry and clear its values. It is nulled afterwards, so each remove needs a
 * fresh next.
 */
package app.detection;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapIterator implements Iterator {
    public final Object owner;
    public final Iterator delegate;
    public Object lastValue;
    public final int kind;

    public MultimapIterator(AsMap map) {
        kind = 1;
        owner = map;
        delegate = map.submap.entrySet().iterator();
    }

    public MultimapIterator(WrappedCollection view) {
        kind = 0;
        owner = view;
        Collection collection = view.delegate;
        lastValue = collection;
        delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public MultimapIterator(WrappedCollection view, ListIterator listIterator) {
        kind = 0;
        owner = view;
        lastValue = view.delegate;
        delegate = listIterator;
    }

    public MultimapIterator(KeySetView multimap, Iterator keyIterator) {
        kind = 2;
        owner = multimap;
        delegate = keyIterator;
    }

    /**
     * Valid only in mode 0, where owner is a WrappedCollection. refreshIfEmpty runs first, then
     * the owner's delegate is compared by identity with the collection captured at construction.
     */
    final void checkForComodification() {
        ((WrappedCollection) owner).refreshIfEmpty();
        if (((WrappedCollection) owner).delegate != lastValue)
            throw new ConcurrentModificationException();
    }

    public final boolean hasNext() {
        switch (kind) {
            // No break: mode 0 runs the check and then falls through to the shared
            // delegate.hasNext().
            case 0:
                checkForComodification();
            default:
                return delegate.hasNext();
        }
    }

    public final Object next() {
        switch (kind) {
            case 0:
                checkForComodification();
                return delegate.next();
            case 1:
                Map.Entry entry = (Map.Entry) delegate.next();
                lastValue = (Collection) entry.getValue();
                AsMap map = (AsMap) owner;
                Object key = entry.getKey();
                ListMultimapBase multimap = map.multimap;
                Collection value = (Collection) entry.getValue();
                // Values must be Lists, or this cast fails; RandomAccess lists get the
                // RandomAccessWrappedList variant.
                List list = (List) value;
                WrappedList view = list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, null) : new WrappedList(multimap, key, list, null);
                return new KeyValueEntry(key, view);
            default:
                Map.Entry entry1 = (Map.Entry) delegate.next();
                lastValue = entry1;
                return entry1.getKey();
        }
    }

    public final void remove() {
        switch (kind) {
            case 0:
                delegate.remove();
                WrappedCollection ids = (WrappedCollection) owner;
                // The owner's removeIfEmpty runs after every element removal in this mode.
                ids.removeIfEmpty();
                break;
            case 1:
                if (lastValue != null) {
                } else {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The map entry goes first, then its collection is cleared, so a view returned
                // earlier by next over the same list sees it empty.
                delegate.remove();
                ((Collection) lastValue).size();
                ((Collection) lastValue).clear();
                lastValue = null;
                break;
            default:
                Map.Entry entry;
                if (lastValue != null) {
                } else {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                entry = (Map.Entry) lastValue;
                Collection collection = (Collection) entry.getValue();
                delegate.remove();
                collection.size();
                collection.clear();
                lastValue = null;
        }
    }
}
