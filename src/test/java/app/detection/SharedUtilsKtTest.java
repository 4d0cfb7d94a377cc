package app.detection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.MediaFormat;
import app.media.MediaType;
import app.ranges.ComparableRange;
import app.ranges.IntSpan;
import app.ranges.IntStepProgression;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsKtTest {
  @Test
  public void coerceInClampsAndRefusesAnEmptyRange() {
    assertEquals(3.0, SharedUtilsKt.coerceIn(5.0, new ComparableRange(1.0, 3.0)));
    assertEquals(1.0, SharedUtilsKt.coerceIn(-2.0, new ComparableRange(1.0, 3.0)));
    assertEquals(2.0, SharedUtilsKt.coerceIn(2.0, new ComparableRange(1.0, 3.0)));
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> SharedUtilsKt.coerceIn(2.0, new ComparableRange(3.0, 1.0)));
    assertEquals("Cannot coerce value to an empty range: 3.0..1.0.", e.getMessage());
  }

  @Test
  public void stepByKeepsDirectionAndRefusesNonPositiveSteps() {
    IntStepProgression up = SharedUtilsKt.stepBy(new IntSpan(1, 9), 3);
    assertEquals(1, up.first);
    assertEquals(7, up.last);
    assertEquals(3, up.step);
    assertEquals(-2, SharedUtilsKt.stepBy(new IntStepProgression(9, 1, -1), 2).step);
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> SharedUtilsKt.stepBy(new IntSpan(1, 9), 0));
    assertEquals("Step must be positive, was: 0.", e.getMessage());
  }

  @Test
  public void exclusiveRangeEndsOneBefore() {
    IntSpan span = SharedUtilsKt.toExclusiveRange(2, 5);
    assertEquals(2, span.first);
    assertEquals(4, span.last);
    assertSame(IntSpan.EMPTY, SharedUtilsKt.toExclusiveRange(2, Integer.MIN_VALUE));
  }

  @Test
  public void sparseArraySearchAndSizing() {
    assertEquals(-3, SharedUtilsKt.binarySearchInts(3, 4, new int[] {1, 3, 5}));
    assertEquals(1, SharedUtilsKt.binarySearchLongs(new long[] {1, 3, 5}, 3, 3));
    assertEquals(6, SharedUtilsKt.roundBufferSize(3));
    assertEquals(0, SharedUtilsKt.roundBufferSize(0));
    long[] grown = SharedUtilsKt.insertLongAt(new long[] {1, 3}, 2, 1, 2);
    assertArrayEquals(new long[] {1, 2, 3, 0, 0, 0, 0, 0}, grown);
  }

  @Test
  public void trackTypeFromMime() {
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
    assertEquals("a 1 b [2]", SharedUtilsKt.formatLenient("a %s b", 1, 2));
    assertEquals("1+%s", SharedUtilsKt.formatLenient("%s+%s", 1));
  }

  @Test
  public void addSuppressedSkipsItself() {
    Throwable error = new RuntimeException();
    Throwable other = new RuntimeException();
    SharedUtilsKt.addSuppressedException(error, error);
    SharedUtilsKt.addSuppressedException(error, other);
    assertArrayEquals(new Throwable[] {other}, error.getSuppressed());
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void panelDimensionsInPixels() {
    assertEquals(92, SharedUtilsKt.getRowHeightPx());
    assertEquals(72, SharedUtilsKt.getIconSizePx());
    assertEquals(288, SharedUtilsKt.getPanelBaseSizePx(false));
    assertEquals(356, SharedUtilsKt.getDefaultPanelWidthPx());
    assertEquals(176, SharedUtilsKt.getPanelWidthPx(false));
  }
}
