/*
 * Builds one animation frame through the native cache call under the animation's lock, then moves
 * the playback position onto a step grid. If the target frame differs, it redraws that frame, and
 * then it commits the frame and notifies the GIF bridge. Work stops early whenever the source id
 * is zero.
 */
package media;

import org.thunderdog.challegram.N;
import org.thunderdog.challegram.loader.gif.GifBridge;

public final class FrameRenderTask implements Runnable {
  public final GifAnimation animation;
  public final FrameCache cache;
  public final Frame frame;
  public final boolean forward;
  public final double targetFrame;

  void run (GifAnimation animation, FrameCache cache, Frame frame, boolean forward, double targetFrame) {
    int error;
    synchronized (animation.lock) {
      if (animation.sourceId == 0) {
        return;
      }
      long sourceId = animation.sourceId;
      String path = animation.file.getPath();
      Frame cached = cache.get(false);
      error = N.createLottieCache(
        sourceId,
        path,
        cached != null ? cached.bitmap : null,
        frame.bitmap,
        true,
        forward);
    }
    // A non-zero result from the native call hands the frame slot back to the cache instead of
    // committing it.
    if (error != 0) {
      cache.discard(frame);
      return;
    }

    double position = 0;
    double advancement = Math.max(1, animation.duration / animation.getFrameCount());

    // The loop leaves position at the last step whose next step would reach endPosition; for
    // example, a step of 4 and an endPosition of 10 give 8, and an endPosition at or under the
    // step leaves 0.
    while (position + advancement < animation.endPosition) {
      position += advancement;
    }
    animation.position = position;
    frame.index = (long) position;
    animation.status = 2;

    // Seek to the requested frame when it differs from the computed one
    if (frame.index != targetFrame) {
      // Rechecks the source id under a fresh lock, since it may have been cleared after the first
      // block released the lock.
      synchronized (animation.lock) {
        if (animation.sourceId == 0) {
          return;
        }
        final long pointer;
        pointer = animation.sourceId;
        animation.position = targetFrame;
        frame.index = (long) targetFrame;
        N.getLottieFrame(
          pointer,
          frame.bitmap,
          frame.index);
      }
    }
    cache.commit(frame);
    GifBridge.instance().onFrameReady(animation, false);
  }

  @Override
  public final void run () {
    run(animation, cache, frame, forward, targetFrame);
  }

  public FrameRenderTask (GifAnimation animation, FrameCache cache, Frame frame, boolean forward, double targetFrame) {
    this.animation = animation;
    this.cache = cache;
    this.frame = frame;
    this.forward = forward;
    this.targetFrame = targetFrame;
  }
}
