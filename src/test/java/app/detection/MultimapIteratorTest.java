/*
 * Checks the iterator rules of the multimap views. A WrappedCollection whose backing list empties
 * drops its key from the map, and its iterator fails fast when the delegate is swapped. The asMap
 * entry iterator and the key-set iterator each allow one remove per next. LinkedHashMap keeps
 * insertion order, which fixes which entry each next returns.
 */
package app.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MultimapIteratorTest {
  @Test
  @SuppressWarnings("unchecked")
  public void wrappedValuesRefreshWhenEmptyAndFailOnSwap() {
    ListMultimapBase multimap = new ListMultimapBase(new LinkedHashMap());
    // The view starts with its own empty list, yet its iterator works on the list stored under k,
    // as the removals reaching stored show.
    WrappedCollection values = new WrappedCollection(multimap, "k", new ArrayList(), null);
    List stored = new ArrayList(List.of(1, 2));
    multimap.map.put("k", stored);
    Iterator it = values.iterator();
    assertEquals(1, it.next());
    it.remove();
    assertEquals(List.of(2), stored);
    it.next();
    it.remove();
    // Removing the last value drops the key k from the backing map.
    assertFalse(multimap.map.containsKey("k"));

    Iterator stale = values.iterator();
    // Swapping the delegate after the iterator was created makes the next hasNext throw
    // ConcurrentModificationException.
    values.delegate = new ArrayList(List.of(3));
    assertThrows(ConcurrentModificationException.class, stale::hasNext);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void asMapAndKeySetRemoveOncePerNext() {
    Map map = new LinkedHashMap();
    List a = new ArrayList(List.of(1));
    map.put("a", a);
    map.put("b", new LinkedList(List.of(2)));
    ListMultimapBase multimap = new ListMultimapBase(map);
    Iterator entries = new AsMap(multimap, map).entrySet().iterator();
    Map.Entry first = (Map.Entry) entries.next();
    assertEquals("a", first.getKey());
    // The ArrayList value is wrapped as a random-access list, and the LinkedList value below is
    // not.
    assertTrue(first.getValue() instanceof RandomAccessWrappedList);
    assertFalse(((Map.Entry) entries.next()).getValue() instanceof RandomAccessWrappedList);
    entries.remove();
    // A second remove without an intervening next throws IllegalStateException.
    assertThrows(IllegalStateException.class, entries::remove);
    assertEquals(List.of("a"), new ArrayList(map.keySet()));

    Iterator keys = new KeySetView(map).iterator();
    assertEquals("a", keys.next());
    // Removing a key through the key set also empties that key's list a.
    keys.remove();
    assertTrue(a.isEmpty());
    assertTrue(map.isEmpty());
    assertThrows(IllegalStateException.class, keys::remove);
  }
}
