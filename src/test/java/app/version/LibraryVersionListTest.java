/*
 * Checks that LibraryVersionList describes versions as space-separated name/version pairs, the
 * given set first and then entries added to the registry's target afterwards. Those later entries
 * are read through the registry's items view, which is live and read-only.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class LibraryVersionListTest {
  @Test
  public void descriptionAddsTheRegisteredVersionsThroughTheLiveView() {
    Set<LibraryVersion> current = new LinkedHashSet<>();
    current.add(new LibraryVersion("fire-core", "20.0.0"));
    current.add(new LibraryVersion("kotlin", "1.9"));
    TaskDelegate registry = new TaskDelegate(0);
    LibraryVersionList list = new LibraryVersionList(current, registry);
    Set items = registry.getItems();
    assertEquals("fire-core/20.0.0 kotlin/1.9", list.getDescription());
    ((Set) registry.target).add(new LibraryVersion("fire-iid", "21.1"));
    // The items view fetched earlier already shows the later addition, and clearing it throws
    // UnsupportedOperationException.
    assertEquals(1, items.size());
    assertEquals("fire-core/20.0.0 kotlin/1.9 fire-iid/21.1", list.getDescription());
    try {
      items.clear();
      fail("the registry's view is read-only");
    } catch (UnsupportedOperationException expected) {
    }
  }
}
