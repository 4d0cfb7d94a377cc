/*
 * Tests the natural-order and reverse-order comparator singletons. Each orders as its name says,
 * reversed() returns the other singleton, and a null argument throws NullPointerException.
 */
package util.comparators;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

public class OrderComparatorsTest {
  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void naturalAndReverseOrderEachReverseToTheOther() {
    Comparator natural = NaturalOrderComparator.INSTANCE;
    Comparator reverse = ReverseOrderComparator.INSTANCE;
    assertTrue(natural.compare(1, 2) < 0);
    assertTrue(reverse.compare(1, 2) > 0);
    // assertSame requires the very same instance, so reversed() cannot return a wrapper.
    assertSame(reverse, natural.reversed());
    assertSame(natural, reverse.reversed());
    // The list is copied into an ArrayList because a List.of list is immutable and cannot be
    // sorted.
    List list = new ArrayList(List.of("b", "c", "a"));
    list.sort(reverse);
    assertTrue(list.equals(List.of("c", "b", "a")));
  }

  @Test(expected = NullPointerException.class)
  public void nullArgumentIsRefused() {
    NaturalOrderComparator.INSTANCE.compare(null, null);
  }
}
