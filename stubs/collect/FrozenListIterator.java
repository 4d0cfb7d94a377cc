// Stand-in for the immutable list iterator of the collections library (renamed library class).
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FrozenListIterator implements Iterator {
    private final Object[] items;
    private int index;

    FrozenListIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return items[index++];
    }
}
