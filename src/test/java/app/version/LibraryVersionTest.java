/*
 * Checks LibraryVersion value semantics: equal names and versions give equal objects with equal
 * hash codes, and toString lists both fields. A null name is rejected with the message Null
 * libraryName.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LibraryVersionTest {
  @Test
  public void equalVersionsHashAlikeAndNullsAreRefusedNameFirst() {
    LibraryVersion version = new LibraryVersion("fire-core", "20.0.0");
    assertEquals(version, new LibraryVersion("fire-core", "20.0.0"));
    assertEquals(version.hashCode(), new LibraryVersion("fire-core", "20.0.0").hashCode());
    assertNotEquals(version, new LibraryVersion("fire-core", "21.0.0"));
    assertEquals("LibraryVersion{libraryName=fire-core, version=20.0.0}", version.toString());
    try {
      // Both arguments are null here, so the message reveals that the name is checked before the
      // version.
      new LibraryVersion(null, null);
      throw new AssertionError("expected NullPointerException");
    } catch (NullPointerException e) {
      assertEquals("Null libraryName", e.getMessage());
    }
  }
}
