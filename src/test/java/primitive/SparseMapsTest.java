/*
 * Tests sparse maps whose keys are kept in a sorted array, with int or long keys and values. Puts
 * made out of order come back ascending, and a repeated key overwrites its value. Capacity grows
 * from 0 or 1, a missing key reads as 0, and a clone changes independently of the original.
 */
package primitive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class SparseMapsTest {
  @Test
  public void intLongMapKeepsKeysSortedGrowsAndClones() {
    SparseIntLongMap map = new SparseIntLongMap(0);
    map.put(5, 50L);
    map.put(1, 10L);
    map.put(3, 30L);
    // Putting key 3 again replaces 30 with 33 rather than adding a second entry.
    map.put(3, 33L);
    assertEquals("{1=10, 3=33, 5=50}", map.toString());
    SparseIntLongMap copy = (SparseIntLongMap) map.clone();
    copy.put(2, 20L);
    // The put on the clone leaves the original at its three entries.
    assertEquals(3, map.size);
    assertEquals("{1=10, 2=20, 3=33, 5=50}", copy.toString());
  }

  @Test
  public void longIntMapGetsWithDefaultRemovesAndGrows() {
    SparseLongIntMap map = new SparseLongIntMap(1);
    // The assertions show that this put takes the value first and the key second, so keys 9 down
    // to 0 map to 90 down to 0. Each new key lands at the front, and capacity 1 has to grow
    // several times.
    for (int i = 9; i >= 0; i--) {
      map.put(i * 10, i);
    }
    assertArrayEquals(new long[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, Arrays.copyOf(map.keys, map.size));
    assertEquals(70, map.get(7L));
    // Key 42 was never put, so it reads as the default 0.
    assertEquals(0, map.get(42L));
    map.remove(7L);
    // Removing a key that isn't there must complete without throwing.
    map.remove(42L);
    assertEquals(0, map.get(7L));
    assertEquals(90, map.get(9L));
    SparseLongIntMap copy = (SparseLongIntMap) map.clone();
    copy.remove(9L);
    // Removing 9 from the clone leaves the original's entry for 9 intact.
    assertEquals(90, map.get(9L));
  }

  @Test
  public void longLongMapPutsRemovesAndClones() {
    SparseLongLongMap map = new SparseLongLongMap();
    map.put(20L, 2L);
    map.put(10L, 1L);
    map.put(30L, 3L);
    map.remove(20L);
    SparseLongLongMap copy = (SparseLongLongMap) map.clone();
    copy.put(15L, 5L);
    // Key 20 was removed before cloning, and the 15 added to the clone doesn't appear in the
    // original.
    assertEquals("{10=1, 30=3}", map.toString());
    assertEquals("{10=1, 15=5, 30=3}", copy.toString());
  }
}
