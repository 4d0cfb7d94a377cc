/*
 * Tests a map from keys to WeakReferenceList values. Putting the same value twice under one key is
 * refused, and values come back newest first. A list emptied by removal leaves the map and is
 * parked in freeList for the next new key. rename either moves a list or merges it into the
 * target's list. In a blocking map a reader waits for a list's iteration without holding up other
 * keys, and ReferenceMultiMap counts the non-empty lists.
 */
package util.weakref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.ChatContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class MultiMapTest {
  /**
   * Drains valuesOf into a list, and passes on null when the key has no values.
   */
  private static List<Object> values(MultiMap map, Object key) {
    Iterator it = map.valuesOf(key);
    if (it == null) {
      return null;
    }
    List<Object> items = new ArrayList<>();
    while (it.hasNext()) {
      items.add(it.next());
    }
    return items;
  }

  @Test
  public void putRemoveAndValuesOfKeys() {
    MultiMap map = new MultiMap();
    Object x = new Object(), y = new Object();
    assertTrue(map.put("a", x));
    assertFalse(map.put("a", x));
    map.put("a", y);
    // y was put last, so it comes first.
    assertEquals(List.of(y, x), values(map, "a"));
    map.removeValue("a", y);
    assertEquals(List.of(x), values(map, "a"));
    WeakReferenceList list = (WeakReferenceList) map.map.get("a");
    map.removeValue("a", x);
    assertNull(values(map, "a"));
    // The emptied list is parked in freeList instead of being dropped.
    assertSame(list, map.freeList);
    map.put("b", y);
    // The new key reuses the parked list, which empties freeList.
    assertSame(list, map.map.get("b"));
    assertNull(map.freeList);
    assertSame(list, map.removeKey("b"));
    assertNull(values(map, "b"));
  }

  @Test
  public void valuesOfWaitsForABlockingListOutsideTheMapLock() throws InterruptedException {
    MultiMap map = new MultiMap(true);
    Object x = new Object();
    map.put("a", x);
    // This open iteration keeps the reader below waiting until the iterator is drained at the end.
    Iterator it = map.valuesOf("a");
    Thread reader = new Thread(() -> map.valuesOf("a"));
    reader.setDaemon(true);
    reader.start();
    // Polls up to 200 times at 10 ms each, about two seconds, for the reader to block.
    for (int i = 0; i < 200 && reader.getState() != Thread.State.WAITING; i++) {
      Thread.sleep(10);
    }
    // A put on another key has to finish while the reader waits, which shows the wait happens
    // outside the map's lock.
    Thread writer = new Thread(() -> map.put("b", x));
    writer.setDaemon(true);
    writer.start();
    writer.join(2000);
    assertFalse(writer.isAlive());
    // Draining the first iterator ends its iteration, which lets the reader go on.
    while (it.hasNext()) {
      it.next();
    }
    reader.join(2000);
    assertFalse(reader.isAlive());
  }

  @Test
  public void renameMergesIntoAnExistingKeyOrMoves() {
    MultiMap map = new MultiMap();
    Object x = new Object(), y = new Object();
    map.put("a", x);
    // "b" is absent, so the list moves to "b" and "a" disappears.
    map.rename("a", "b");
    assertNull(values(map, "a"));
    assertEquals(List.of(x), values(map, "b"));
    map.put("c", x);
    map.put("c", y);
    // "b" already exists, so c's values join b's list newest first, and c's emptied list goes to
    // freeList.
    map.rename("c", "b");
    assertNull(values(map, "c"));
    assertEquals(List.of(y, x), values(map, "b"));
    assertTrue(map.freeList.isEmpty());
  }

  @Test
  public void cleanerCountsNonEmptyLists() {
    MultiMap map = new ReferenceMultiMap(new ChatContext());
    Object x = new Object();
    map.put("a", x);
    map.put("b", x);
    // Both lists are non-empty, so the count is 2; emptying "a" drops it to 1.
    assertEquals(2, map.count);
    map.removeValue("a", x);
    assertEquals(1, map.count);
  }
}
