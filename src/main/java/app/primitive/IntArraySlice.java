/*
 * Presents the range from start (inclusive) to end (exclusive) of an int array as a fixed-size
 * List<Integer>, boxing each value as it is read. The constructor keeps the array reference
 * itself, so writes through set land in that array and show in every slice over it. Searches and
 * equality loop over raw ints instead of going through boxed elements.
 */
package app.primitive;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import app.emoji.DrawingUtils;

public final class IntArraySlice extends AbstractList<Integer> implements RandomAccess, Serializable {
    /**
     * Backing array shared with the caller and with any sub-slices made from this one.
     */
    public final int[] values;
    /**
     * First array index in the slice, inclusive.
     */
    public final int start;
    /**
     * Array index just past the slice; size is end minus start.
     */
    public final int end;

    public IntArraySlice(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean contains(Object target) {
        return indexOf(target) != -1;
    }

    @Override
    public Integer get(int index) {
        // Checks 0 <= index < size before offsetting, so an index past the slice cannot reach
        // array cells outside it; with start 2, index 1 reads values[3].
        DrawingUtils.checkElementIndex(index, size());
        return values[start + index];
    }

    @Override
    public int indexOf(Object target) {
        // Anything that is not an Integer, null included, is reported as absent; the target is
        // unboxed once before the scan.
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = start; i < end; i++) {
                if (values[i] == value) {
                    // Result is relative to the slice: a match at values[5] with start 3 gives 2.
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object target) {
        if (target instanceof Integer) {
            for (int i = end - 1; i >= start; i--) {
                if (values[i] == (Integer) target) {
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override
    public Integer set(int index, Integer element) {
        DrawingUtils.checkElementIndex(index, size());
        int oldValue = values[start + index];
        // Unboxing a null element throws NullPointerException before the array is written.
        values[start + index] = element;
        return oldValue;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
        DrawingUtils.checkRangeBounds(fromIndex, toIndex, size());
        int length = fromIndex - toIndex;
        if (length == 0) {
            return Collections.emptyList();
        }

        // Both bounds shift by this slice's start, so with start 4, fromIndex 1 and toIndex 3 the
        // new slice covers values[5] to values[6].
        return new IntArraySlice(start + fromIndex, start + toIndex, values);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two slices compare their ints directly; any other object falls back to AbstractList's
        // element-by-element comparison.
        if (object instanceof IntArraySlice) {
            IntArraySlice slice = (IntArraySlice) object;
            int size = size();
            if (slice.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (values[start + i] != slice.values[slice.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        // Same formula as List.hashCode, since an Integer's hash is its value, so it matches any
        // equal list: [1, 2] gives 31 * 32 + 2 = 994.
        int result = 1;
        for (int i = start; i < end; i++) {
            result = 31 * result + values[i];
        }
        return result;
    }

    @Override
    public String toString() {
        // Capacity guesses about five characters per element.
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[').append(values[start]);
        for (int i = start + 1; i < end; i++) {
            builder.append(", ").append(values[i]);
        }
        return builder.append(']').toString();
    }
}
