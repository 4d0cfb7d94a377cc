// Stand-in for Kotlin's array iterator: walks an array from first to last.
package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayElementIterator implements Iterator {
    private final Object[] array;
    private int index;

    public ArrayElementIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(Integer.toString(index));
        }
        return array[index++];
    }
}
