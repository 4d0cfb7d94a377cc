/*
 * Checks IntArraySlice as a List<Integer> view over the backing int array from a start index,
 * inclusive, to an end index, exclusive.
 */
package app.primitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class IntArraySliceTest {
    @Test
    public void listViewOverPartOfAnArray() {
        int[] values = {5, 6, 7, 8, 9};
        // Indices 1 to 4 of {5,6,7,8,9} give [6,7,8]. indexOf counts slice positions, so 7 is at
        // 1, and 5, which lies outside the range, gives -1.
        IntArraySlice slice = new IntArraySlice(1, 4, values);
        assertEquals(Arrays.asList(6, 7, 8), slice);
        assertEquals(Arrays.asList(6, 7, 8).hashCode(), slice.hashCode());
        assertEquals(1, slice.indexOf(7));
        assertEquals(-1, slice.indexOf(5));
        List<Integer> sub = slice.subList(1, 3);
        assertEquals(Arrays.asList(7, 8), sub);
        assertEquals(Collections.emptyList(), slice.subList(2, 2));
        // set writes through to the array: slice index 1 is array index 2, and the sublist that
        // starts at that position sees 70 as well.
        assertEquals(Integer.valueOf(7), slice.set(1, 70));
        assertEquals(70, values[2]);
        assertEquals(Integer.valueOf(70), sub.get(0));
        assertThrows(IndexOutOfBoundsException.class, () -> slice.get(3));
        assertTrue(slice.contains(8));
    }
}
