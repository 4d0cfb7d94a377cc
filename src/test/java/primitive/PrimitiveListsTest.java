/*
 * Tests growable primitive lists and sorted sets by reading their backing arrays directly. It
 * checks the capacities after growth, trimming on conversion to an array, removal of the first
 * match, printing, and deduplicated ascending order.
 */
package primitive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrimitiveListsTest {
  @Test
  public void intListGrowsByTenAndTrimsOnToArray() {
    IntList list = new IntList(2);
    for (int i = 1; i <= 3; i++) {
      list.append(i);
    }
    // Capacity 2 fills after two appends, so the third append grows the array to 12, which is 2
    // plus 10.
    assertEquals(12, list.values.length);
    int[] array = list.toArray();
    assertArrayEquals(new int[] {1, 2, 3}, array);
    // toArray is expected to trim the backing array and hand back that same array rather than a
    // copy.
    assertSame(array, list.values);
  }

  @Test
  public void longListAppendsRemovesAndPrints() {
    LongList list = new LongList(4);
    list.appendAll(new long[] {5, 6, 5});
    list.append(7);
    list.append(8);
    // Three appended values fit in capacity 4 and 7 fills it, so appending 8 grows the array to
    // 14, which is 4 plus 10.
    assertEquals(14, list.values.length);
    assertEquals(1, list.indexOf(6));
    // Only the first 5 is removed and the later duplicate stays, as the printed list shows.
    assertTrue(list.removeValue(5));
    assertFalse(list.removeValue(9));
    assertEquals("[6, 5, 7, 8]", list.toString());
    assertArrayEquals(new long[] {6, 5, 7, 8}, list.toArray());
  }

  @Test
  public void floatListGrowsByTwiceItsLengthAndTrims() {
    FloatList list = new FloatList(new float[] {1f, 2f, 3f, 4f});
    list.append(5f);
    // Four values fill the array, so appending a fifth grows it to 12, which is 4 plus twice 4.
    assertEquals(12, list.values.length);
    list.trimToSize();
    assertArrayEquals(new float[] {1f, 2f, 3f, 4f, 5f}, list.values, 0f);
    FloatList empty = new FloatList(0);
    empty.append(1f);
    // Twice a length of 0 would still be 0, yet the first append gives 10, so growth has a floor
    // of ten.
    assertEquals(10, empty.values.length);
  }

  @Test
  public void sortedSetsKeepAscendingUniqueValues() {
    // The input 9, 3, 9, 1 is sorted and deduplicated to 1, 3, 9.
    LongSortedSet set = new LongSortedSet(new long[] {9, 3, 9, 1});
    assertArrayEquals(new long[] {1, 3, 9}, set.toLongArray());
    IntSortedSet ints = new IntSortedSet();
    assertTrue(ints.add(2));
    assertFalse(ints.add(2));
    assertTrue(ints.add(1));
    // The iterator starts at the smallest value even though 2 was added first.
    assertEquals(1, ints.iterator().next());
  }
}
