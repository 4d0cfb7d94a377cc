/*
 * Runs the static DrawingUtils helpers against Robolectric's framework: cached paints, filters and
 * drawables, argument checks whose messages name the bad value, drawable and edge-effect calls,
 * manifest metadata lookup, XML and span helpers, a FLAC seek-table parser, image-data detection
 * and camera lens validation. Each test builds its own inputs. The only state shared between tests
 * is whatever the helpers cache statically.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.Xml;
import android.widget.EdgeEffect;
import bytes.ParsableByteReader;
import camera.LensSelector;
import cameraexceptions.CameraListException;
import camerarepo.CameraRepository;
import extractor.PeekableInput;
import extractor.SeekTable;
import icon.IconPaints;
import java.io.EOFException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class DrawingUtilsTest {
  @Test
  public void sharedPaintsKeepOneInstanceAndTakeTheLastSize() {
    TextPaint bold = DrawingUtils.getTextPaint(16f, true);
    assertEquals(DensityUtils.dp(16f), bold.getTextSize(), 0f);
    // The coloured bold request returns the same object as the plain bold one, so colour does not
    // pick a different instance here, and each call rewrites the size: 16 dp becomes 12 dp on the
    // shared paint.
    assertSame(bold, DrawingUtils.getColoredTextPaint(12f, 0xFF112233, true));
    assertEquals(DensityUtils.dp(12f), bold.getTextSize(), 0f);
    // Non-bold paints are a separate instance from the bold one.
    assertNotSame(bold, DrawingUtils.getTextPaint(16f, false));
    PorterDuffColorFilter red = DrawingUtils.getTintColorFilter(0xFFFF0000);
    DrawingUtils.getTintColorFilter(0xFF00FF00);
    // Red is asked for again after green and still gets the first object, so a new colour does not
    // overwrite an earlier cached filter.
    assertSame(red, DrawingUtils.getTintColorFilter(0xFFFF0000));
    // A tint of -1 yields the very paint IconPaints holds under 360.
    assertSame(IconPaints.get(360), DrawingUtils.getTintFilterPaint(-1));
    // Repeated calls at one size return a single drawable, and this holds for both sizes tried.
    assertSame(DrawingUtils.sizedTextDrawable(15f), DrawingUtils.sizedTextDrawable(15f));
    assertSame(DrawingUtils.sizedTextDrawable(11f), DrawingUtils.sizedTextDrawable(11f));
  }

  @Test
  public void argumentAndIndexChecksNameTheBadValue() {
    // The message is built from the caller's description, the value in brackets and the size.
    assertEquals("index (5) must not be greater than size (3)", DrawingUtils.badPositionMessage(5, 3, "index"));
    try {
      // A negative index raises IndexOutOfBoundsException, but a negative size (next block) raises
      // IllegalArgumentException. A catch for one type will not catch the other.
      DrawingUtils.checkElementIndex(-1, 3);
      fail();
    } catch (IndexOutOfBoundsException e) {
      assertEquals("index (-1) must not be negative", e.getMessage());
    }
    try {
      DrawingUtils.checkElementIndex(1, -1);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("negative size: -1", e.getMessage());
    }
    try {
      // Start 2 with end 1, inside a size of 5, fails because the end precedes the start, and the
      // message names both indices.
      DrawingUtils.checkRangeBounds(2, 1, 5);
      fail();
    } catch (IndexOutOfBoundsException e) {
      assertEquals("end index (1) must not be less than start index (2)", e.getMessage());
    }
    // Position checks accept an index equal to the size, so 3 within a size of 3 passes without
    // throwing.
    DrawingUtils.checkPositionIndex(3, 3);
  }

  @Test
  public void drawableAndEdgeCompatUseThePlatformCalls() {
    ColorDrawable drawable = new ColorDrawable();
    // Wrapping returns the same drawable, not a new wrapper object.
    assertSame(drawable, DrawingUtils.wrapDrawable(drawable));
    DrawingUtils.setLayoutDirection(drawable, 1);
    assertEquals(1, DrawingUtils.getLayoutDirection(drawable));
    EdgeEffect edge = new EdgeEffect(RuntimeEnvironment.getApplication());
    // A fresh edge effect reports zero distance, and the pull call only has to complete without
    // throwing.
    assertEquals(0f, DrawingUtils.getEdgeDistance(edge), 0f);
    DrawingUtils.onPullEdge(edge, 0.25f, 0.5f);
  }

  @Test
  public void parentActivityComesFromTheManifestMetaData() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    ActivityInfo info = new ActivityInfo();
    info.name = activity.getComponentName().getClassName();
    info.packageName = activity.getPackageName();
    info.metaData = new Bundle();
    // The metadata value is relative and starts with a dot, and the helper prefixes the package
    // name to make it a full class name.
    info.metaData.putString("android.support.PARENT_ACTIVITY", ".Main");
    shadowOf(activity.getPackageManager()).addOrUpdateActivity(info);
    assertEquals(activity.getPackageName() + ".Main", DrawingUtils.getParentActivityName(activity));
  }

  @Test
  public void xmlAndSpanHelpers() throws Exception {
    XmlPullParser parser = Xml.newPullParser();
    parser.setInput(new StringReader("<a x=\"1\"/>"));
    parser.next();
    // After the first next() the parser stands on the start tag, and the second next() reaches the
    // end tag of the same self-closing element.
    assertTrue(DrawingUtils.isStartTagNamed(parser, "a"));
    assertEquals("1", DrawingUtils.getAttributeValue(parser, "x"));
    // An absent attribute yields null, not an empty string.
    assertNull(DrawingUtils.getAttributeValue(parser, "y"));
    parser.next();
    assertTrue(DrawingUtils.isEndTagNamed(parser, "a"));
    SpannableStringBuilder text = new SpannableStringBuilder("hello");
    DrawingUtils.setUniqueSpan(text, new StyleSpan(1), 0, 3);
    // A second StyleSpan over the same range leaves only one span of that type on the text.
    DrawingUtils.setUniqueSpan(text, new StyleSpan(1), 0, 3);
    assertEquals(1, text.getSpans(0, 5, StyleSpan.class).length);
  }

  @Test
  public void flacSeekTableStopsAtThePlaceholderAndEndsAtTheBlockEnd() {
    ByteBuffer block = ByteBuffer.allocate(4 + 54);
    // Block header: the first byte, then a 24-bit length of 54, which is room for three 18-byte
    // seek points.
    block.put((byte) 3).put((byte) 0).put((byte) 0).put((byte) 54);
    // First point: sample 10 at byte offset 100, holding 7 samples.
    block.putLong(10).putLong(100).putShort((short) 7);
    // A sample number of all ones (-1) marks a placeholder, and parsing stops there with one
    // point. The reader still moves to 58, the end of the 4-byte header plus the 54-byte body.
    block.putLong(-1).putLong(0).putShort((short) 0);
    ParsableByteReader reader = new ParsableByteReader(block.capacity());
    reader.data = block.array();
    SeekTable table = DrawingUtils.parseSeekTable(reader);
    assertEquals(1, table.pointSampleNumbers.length);
    assertEquals(100, table.pointOffsets[0]);
    assertEquals(58, reader.position);
  }

  @Test
  public void inputWithoutId3TagHasNoMetadata() throws Exception {
    // The bytes start with the fLaC marker, not an ID3 tag, so no image data is expected.
    byte[] bytes = "fLaC and some more bytes".getBytes();
    PeekableInput input = new PeekableInput() {
      // peek is the read-ahead position, and flush rewinds it to 0. Reading past the end throws
      // EOFException, as a real input does at end of stream.
      int peek;

      @Override
      public void writeBytes(int offset, int length, byte[] target) throws EOFException {
        if (peek + length > bytes.length) throw new EOFException();
        System.arraycopy(bytes, peek, target, offset, length);
        peek += length;
      }

      @Override
      public void skip(int length) {
      }

      @Override
      public void flush() {
        peek = 0;
      }
    };
    assertNull(DrawingUtils.parseImageData(input, true));
  }

  @Test
  public void cameraCheckRefusesAMissingBackCamera() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Both camera features are declared, and the repository holds one entry, 0. The front-lens
    // check passes, but a null selector fails with a CameraListException whose cause is
    // IllegalArgumentException.
    shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera", true);
    shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera.front", true);
    CameraRepository repository = new CameraRepository();
    repository.cameras.add(0);
    DrawingUtils.validateCameraLensFacing(context, repository, LensSelector.FRONT_CAMERA);
    try {
      DrawingUtils.validateCameraLensFacing(context, repository, null);
      fail();
    } catch (CameraListException e) {
      assertTrue(e.getCause() instanceof IllegalArgumentException);
    }
  }
}
