/*
 * Checks that ItemSet keeps each repeated constructor argument only once, and that clone gives the
 * copy its own items set, so removing from the copy leaves the original untouched.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import detection.ConfigItem;
import java.util.Set;
import org.junit.Test;

public class ItemSetTest {
  @Test
  public void duplicatesCollapseAndCloneIsIndependent() {
    ConfigItem a = new ConfigItem(), b = new ConfigItem();
    ItemSet set = new ItemSet(a, b, a);
    assertEquals(Set.of(a, b), set.items);
    ItemSet copy = (ItemSet) set.clone();
    assertNotSame(set.items, copy.items);
    copy.items.remove(a);
    assertEquals(Set.of(a, b), set.items);
    assertEquals(Set.of(b), copy.items);
  }
}
