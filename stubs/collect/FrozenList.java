// Stand-in for the immutable list of the collections library (renamed library class): a frozen copy of a collection.
package collect;

import java.util.Collection;

public final class FrozenList {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(Collection collection) {
        return new FrozenList(collection.toArray());
    }

    public FrozenListIterator listIterator(int index) {
        return new FrozenListIterator(items, index);
    }
}
