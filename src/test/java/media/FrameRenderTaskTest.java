/*
 * Runs FrameRenderTask directly on a sticker animation. On success the frame gets its index,
 * status becomes 2, the frame is committed to the cache, and every registered watcher is told
 * about the GifFile. When the file cannot be rendered, the frame goes back to the free queue,
 * nothing becomes ready, and no watcher is called.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.thunderdog.challegram.loader.gif.GifBridge;

@RunWith(RobolectricTestRunner.class)
public class FrameRenderTaskTest {
  /**
   * Collects each GifFile reported to the watcher, so a test can tell whether and how often it was
   * called.
   */
  private final List<GifFile> seen = new ArrayList<>();
  private final GifWatcher watcher = seen::add;

  /**
   * The record is stored under the GifFile's string form, which lets a finished render reach the
   * watcher. Duration, frame count and end position describe 100 frames over 3000 ms.
   */
  private GifAnimation animation (File file) {
    GifAnimation animation = new GifAnimation(file, new GifFile(41));
    GifRecord record = new GifRecord();
    record.references.add(new WatcherReference(watcher));
    GifBridge.instance().records.put(animation.gifFile.toString(), record);
    animation.sourceId = 1;
    animation.duration = 3000;
    animation.frameCount = 100;
    animation.endPosition = 100;
    return animation;
  }

  @Test
  public void frameIsRenderedSteppedAndCommitted () throws Exception {
    GifAnimation animation = animation(File.createTempFile("sticker", ".tgs"));
    FrameCache cache = new FrameCache();
    Frame frame = new Frame(null);
    new FrameRenderTask(animation, cache, frame, true, 90).run();
    assertEquals(90L, frame.index);
    assertEquals(2, animation.status);
    assertSame(frame, cache.get(false));
    // The watcher is called once, with this animation's file.
    assertEquals(List.of(animation.gifFile), seen);

    Frame seeked = new Frame(null);
    // Asking for frame 45 after frame 90 moves backwards. Both the frame index and the animation
    // position become 45, and the new frame replaces the old one in the cache.
    new FrameRenderTask(animation, cache, seeked, true, 45).run();
    assertEquals(45L, seeked.index);
    assertEquals(45d, animation.position, 0);
    assertSame(seeked, cache.get(false));
  }

  @Test
  public void failedCacheDiscardsTheFrame () {
    // The path does not exist, so rendering fails.
    GifAnimation animation = animation(new File("/nonexistent/sticker.tgs"));
    FrameCache cache = new FrameCache();
    Frame frame = new Frame(null);
    new FrameRenderTask(animation, cache, frame, true, 90).run();
    assertSame(frame, cache.free.peek());
    assertTrue(cache.ready.isEmpty());
    assertTrue(seen.isEmpty());
  }
}
