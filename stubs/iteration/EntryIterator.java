// Stand-in for AndroidX arch-core's SafeIterableMap iterator: walks the map's entries.
package iteration;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final Iterator entries;

    public EntryIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return this.entries.next();
    }
}
