/*
 * Tests the shared helper functions: range clamping and stepping, exclusive ranges, sparse-array
 * binary search and growth, track-type lookup from a MediaFormat MIME type, lenient formatting,
 * suppressed-exception handling and panel sizes in pixels. Robolectric supplies MediaFormat and
 * the display metrics. The last test pins the xhdpi density so its pixel sizes are fixed.
 */
package app.detection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.MediaFormat;
import app.media.MediaType;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsKtTest {
  @Test
  public void coerceInClampsAndRefusesAnEmptyRange() {
    // A value above or below the range clamps to the nearer bound, and a value inside comes back
    // unchanged.
    assertEquals(3.0, SharedUtilsKt.coerceIn(5.0, RangesKt.rangeTo(1.0, 3.0)));
    assertEquals(1.0, SharedUtilsKt.coerceIn(-2.0, RangesKt.rangeTo(1.0, 3.0)));
    assertEquals(2.0, SharedUtilsKt.coerceIn(2.0, RangesKt.rangeTo(1.0, 3.0)));
    // A range whose start exceeds its end is empty and is refused, with both bounds named in the
    // message.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> SharedUtilsKt.coerceIn(2.0, RangesKt.rangeTo(3.0, 1.0)));
    assertEquals("Cannot coerce value to an empty range: 3.0..1.0.", e.getMessage());
  }

  @Test
  public void stepByKeepsDirectionAndRefusesNonPositiveSteps() {
    // Stepping 1..9 by 3 keeps first at 1 and trims last to 7, the last value actually reached: 1,
    // 4, 7.
    IntProgression up = SharedUtilsKt.stepBy(new IntRange(1, 9), 3);
    assertEquals(1, up.getFirst());
    assertEquals(7, up.getLast());
    assertEquals(3, up.getStep());
    // A descending progression keeps its direction, so step 2 on 9 down to 1 becomes -2.
    assertEquals(-2, SharedUtilsKt.stepBy(new IntProgression(9, 1, -1), 2).getStep());
    // A step of 0 is refused, and so is any step that is not positive.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> SharedUtilsKt.stepBy(new IntRange(1, 9), 0));
    assertEquals("Step must be positive, was: 0.", e.getMessage());
  }

  @Test
  public void exclusiveRangeEndsOneBefore() {
    // The end is exclusive, so 2 until 5 is the range 2..4.
    IntRange span = SharedUtilsKt.toExclusiveRange(2, 5);
    assertEquals(2, span.getFirst());
    assertEquals(4, span.getLast());
    // An end of Integer.MIN_VALUE cannot be decremented without overflow, so the shared EMPTY
    // range comes back.
    assertSame(IntRange.Companion.getEMPTY(), SharedUtilsKt.toExclusiveRange(2, Integer.MIN_VALUE));
  }

  @Test
  public void sparseArraySearchAndSizing() {
    // A miss returns minus the insertion point minus one: 4 among 1, 3, 5 would go at index 2,
    // giving -3.
    assertEquals(-3, SharedUtilsKt.binarySearchInts(3, 4, new int[] {1, 3, 5}));
    // A hit returns the index, and the value 3 sits at index 1.
    assertEquals(1, SharedUtilsKt.binarySearchLongs(new long[] {1, 3, 5}, 3, 3));
    // A requested size of 3 rounds up to 6, and 0 stays 0.
    assertEquals(6, SharedUtilsKt.roundBufferSize(3));
    assertEquals(0, SharedUtilsKt.roundBufferSize(0));
    // Inserting 2 between 1 and 3 in a full two-element array returns a new array of length 8, and
    // its unused tail is zero.
    long[] grown = SharedUtilsKt.insertLongAt(new long[] {1, 3}, 2, 1, 2);
    assertArrayEquals(new long[] {1, 2, 3, 0, 0, 0, 0, 0}, grown);
  }

  @Test
  public void trackTypeFromMime() {
    // Audio and video MIME types map to their track types. text/vtt gives null from findTrackType
    // and an exception naming the MIME from requireTrackType.
    assertEquals(MediaType.AUDIO, SharedUtilsKt.findTrackType(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)));
    assertEquals(MediaType.VIDEO, SharedUtilsKt.requireTrackType(MediaFormat.createVideoFormat("video/avc", 64, 64)));
    MediaFormat text = new MediaFormat();
    text.setString(MediaFormat.KEY_MIME, "text/vtt");
    assertNull(SharedUtilsKt.findTrackType(text));
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> SharedUtilsKt.requireTrackType(text));
    assertEquals("Unexpected mime type: text/vtt", e.getMessage());
  }

  @Test
  public void lenientFormatFillsPlaceholdersAndAppendsTheRest() {
    // Placeholders are filled in order, and extra arguments are appended in square brackets. A
    // placeholder with no argument left stays as a literal %s.
    assertEquals("a 1 b [2]", SharedUtilsKt.formatLenient("a %s b", 1, 2));
    assertEquals("1+%s", SharedUtilsKt.formatLenient("%s+%s", 1));
  }

  @Test
  public void addSuppressedSkipsItself() {
    Throwable error = new RuntimeException();
    Throwable other = new RuntimeException();
    // Adding a throwable to itself is skipped, so only other ends up suppressed.
    SharedUtilsKt.addSuppressedException(error, error);
    SharedUtilsKt.addSuppressedException(error, other);
    assertArrayEquals(new Throwable[] {other}, error.getSuppressed());
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void panelDimensionsInPixels() {
    // The xhdpi qualifier fixes the density at 2.0, and these expected pixel counts hold only at
    // that density.
    assertEquals(92, SharedUtilsKt.getRowHeightPx());
    assertEquals(72, SharedUtilsKt.getIconSizePx());
    assertEquals(288, SharedUtilsKt.getPanelBaseSizePx(false));
    assertEquals(356, SharedUtilsKt.getDefaultPanelWidthPx());
    assertEquals(176, SharedUtilsKt.getPanelWidthPx(false));
  }
}
