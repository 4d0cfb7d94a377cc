/*
 * Checks small holder types. The three lock sentinels are distinct objects, TimestampSet copies
 * the Long timestamps from a ViewConfig, and ComponentBundle takes the parts of a MediaItem. Both
 * copy constructors cast their source fields, so a field of the wrong type makes construction
 * throw ClassCastException.
 */
package app.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.items.MediaItem;
import app.views.ViewConfig;
import org.junit.Test;

public class SnapshotsTest {
  @Test
  public void markersAreDistinct() {
    assertNotSame(Sentinels.FIRST_LOCK, Sentinels.SECOND_LOCK);
    assertNotSame(Sentinels.SECOND_LOCK, Sentinels.THIRD_LOCK);
    assertNotSame(Sentinels.FIRST_LOCK, Sentinels.THIRD_LOCK);
  }

  @Test
  public void timestampSetCopiesLongsAndRefusesOtherTypes() {
    ViewConfig config = new ViewConfig();
    config.firstTimestamp = 1L;
    config.sixthTimestamp = 6L;
    TimestampSet set = new TimestampSet(config);
    assertEquals(Long.valueOf(1L), set.firstTimestamp);
    // An unset timestamp comes across as null.
    assertNull(set.secondTimestamp);
    assertEquals(Long.valueOf(6L), set.sixthTimestamp);
    // A String in a timestamp field fails the cast to Long.
    config.thirdTimestamp = "3";
    assertThrows(ClassCastException.class, () -> new TimestampSet(config));
  }

  @Test
  public void componentBundleTakesTheItemsParts() {
    MediaItem item = new MediaItem();
    item.header = new ComponentHeader();
    item.firstEntry = new ComponentEntry();
    item.footer = new ComponentFooter();
    ComponentBundle bundle = new ComponentBundle(item);
    assertSame(item.header, bundle.header);
    // details is null while the item has no second entry.
    assertNull(bundle.details);
    assertSame(item.firstEntry, bundle.firstEntry);
    assertSame(item.footer, bundle.footer);
    item.secondEntry = new ComponentDetails();
    // A ComponentDetails in the second entry makes construction throw ClassCastException, so that
    // field is cast to another type.
    assertThrows(ClassCastException.class, () -> new ComponentBundle(item));
  }
}
