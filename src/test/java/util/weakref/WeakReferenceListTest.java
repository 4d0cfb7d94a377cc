/*
 * Tests a list that refuses duplicate values and iterates from the last added to the first. An add
 * or remove made during an iteration is held back from the open iterator and shows in the next
 * pass, and pairs that undo each other cancel out. A list made with a true first argument takes a
 * permit from iterationLock for each iteration and gives it back once. Asking a list made without
 * arguments for a second iterator before the first is finished throws. A listener hears only when
 * the list becomes non-empty and when it becomes empty again.
 */
package util.weakref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class WeakReferenceListTest {
  /**
   * The for-each loop opens one iteration and runs it to the end.
   */
  private static List<Object> drain(WeakReferenceList list) {
    List<Object> items = new ArrayList<>();
    for (Object item : list) {
      items.add(item);
    }
    return items;
  }

  @Test
  public void addRefusesDuplicatesAndIteratesLastToFirst() {
    WeakReferenceList list = new WeakReferenceList();
    String a = "a", b = "b", c = "c";
    assertTrue(list.add(a));
    // Adding the same value again returns false and leaves the list unchanged.
    assertFalse(list.add(a));
    list.add(b);
    list.add(c);
    // The values come back newest first.
    assertEquals(List.of(c, b, a), drain(list));
    assertTrue(list.remove(b));
    assertFalse(list.remove(b));
    assertEquals(List.of(c, a), drain(list));
    list.clear();
    assertTrue(list.isEmpty());
  }

  @Test
  public void changesWhileIteratingApplyAtTheEnd() {
    WeakReferenceList list = new WeakReferenceList();
    String a = "a", b = "b", c = "c";
    list.add(a);
    list.add(b);
    Iterator it = list.iterator();
    assertTrue(it.hasNext());
    assertEquals(b, it.next());
    list.remove(a);
    list.add(c);
    // The open iterator no longer yields a once it is removed, and it never sees c; the next pass
    // shows both changes.
    assertFalse(it.hasNext());
    assertEquals(List.of(c, b), drain(list));
  }

  @Test
  public void changesThatUndoEachOtherWhileIteratingCancel() {
    WeakReferenceList list = new WeakReferenceList();
    String a = "a", b = "b";
    list.add(a);
    Iterator it = list.iterator();
    assertTrue(list.remove(a));
    assertTrue(list.add(a));
    assertTrue(list.add(b));
    // Each call reports success, yet removing and re-adding a, then adding and removing b, leaves
    // the list as it was.
    assertTrue(list.remove(b));
    assertTrue(it.hasNext());
    assertTrue(it.hasNext());
    assertEquals(a, it.next());
    assertFalse(it.hasNext());
    // Repeated calls to hasNext don't advance the iterator or change its answer.
    assertFalse(it.hasNext());
    assertEquals(List.of(a), drain(list));
  }

  @Test
  public void blockingListReleasesItsPermitOnceEachIteration() {
    WeakReferenceList list = new WeakReferenceList(true, false, null);
    assertFalse(list.iterator().hasNext());
    // An iteration over an empty list still gives its permit back.
    assertEquals(1, list.iterationLock.availablePermits());
    list.add("x");
    Iterator it = list.iterator();
    assertTrue(it.hasNext());
    assertEquals("x", it.next());
    assertFalse(it.hasNext());
    assertFalse(it.hasNext());
    // Calling hasNext again after the end must not release a second permit, so one permit remains.
    assertEquals(1, list.iterationLock.availablePermits());
  }

  @Test
  public void secondIterationOfReusableListIsRefused() {
    WeakReferenceList list = new WeakReferenceList();
    list.add("x");
    list.iterator();
    try {
      // The first iterator was never drained, so this second call must throw
      // IllegalStateException.
      list.iterator();
      throw new AssertionError("expected IllegalStateException");
    } catch (IllegalStateException expected) {
    }
  }

  @Test
  public void emptyListenerHearsOnlyTransitions() {
    List<Boolean> heard = new ArrayList<>();
    EmptyListener listener = heard::add;
    WeakReferenceList list = new WeakReferenceList(false, true, listener);
    list.add("x");
    list.add("y");
    list.remove("x");
    list.remove("y");
    // Only the first add and the last remove are heard: true when the list becomes non-empty,
    // false when it becomes empty.
    assertEquals(List.of(true, false), heard);
  }
}
