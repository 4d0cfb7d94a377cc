/*
 * Checks the views of CompactHashMap and MapView. Map entries must read and write through to the
 * map, even after the map moves its data into a delegate map. Value collections must change the
 * backing map when items are removed from them.
 */
package app.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CompactMapViewsTest {
  /**
   * Every instance hashes to 7 and equals is not overridden, so all keys collide while staying
   * distinct.
   */
  private static final class SameHash {
    final int id;

    SameHash(int id) {
      this.id = id;
    }

    @Override
    public int hashCode() {
      return 7;
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void entryReadsAndWritesThroughTheMap() {
    CompactHashMap map = new CompactHashMap();
    map.put("a", 1);
    map.put("b", 2);
    Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
    assertEquals("a", entry.getKey());
    assertEquals(1, entry.getValue());
    // setValue returns the previous value and writes through. Once "a" is removed the entry reads
    // null, and setValue(3) puts "a" back, returns null and leaves "b" alone.
    assertEquals(1, entry.setValue(10));
    assertEquals(10, map.get("a"));
    map.remove("a");
    assertNull(entry.getValue());
    assertNull(entry.setValue(3));
    assertEquals(3, map.get("a"));
    assertEquals(2, map.get("b"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void entryGoesThroughTheDelegateOnceChainsGrowLong() {
    CompactHashMap map = new CompactHashMap();
    SameHash first = new SameHash(0);
    map.put(first, 0);
    // The entry is built from an index before the collisions. After ten keys share one hash the
    // map has a delegate, and the entry still finds its key there: it returns the old 0 and writes
    // 5 into the delegate.
    ArrayMapEntry entry = new ArrayMapEntry(map, map.indexOf(first));
    for (int i = 1; i <= 9; i++) {
      map.put(new SameHash(i), i);
    }
    assertNotNull(map.delegate());
    assertEquals(10, map.size());
    assertEquals(0, entry.setValue(5));
    assertEquals(5, map.delegate().get(first));
    assertEquals(5, entry.getValue());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void valuesViewRemovesThroughTheMap() {
    CompactHashMap compact = new CompactHashMap();
    compact.put("a", 1);
    compact.put("b", 2);
    compact.put("c", 1);
    Collection values = compact.values();
    // Removing by value deletes the matching entry. removeAll([1]) drops every entry whose value
    // is 1, here both "a" and "c".
    assertTrue(values.remove(2));
    assertFalse(compact.containsKey("b"));
    assertTrue(values.removeAll(List.of(1)));
    assertTrue(compact.isEmpty());

    Map plain = new HashMap(Map.of("a", 1, "b", 2, "c", 3));
    MapView view = new MapView(plain);
    assertTrue(view.contains(3));
    // On a plain HashMap, removeAll([1]) drops "a" and then retainAll([2]) drops "c", leaving
    // {b=2}. Removing a missing value returns false, and a null collection throws.
    assertTrue(view.removeAll(List.of(1)));
    assertTrue(view.retainAll(List.of(2)));
    assertEquals(Map.of("b", 2), plain);
    assertFalse(view.remove(5));
    assertThrows(NullPointerException.class, () -> view.removeAll(null));
  }
}
