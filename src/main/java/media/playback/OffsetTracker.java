/*
 * Turns the raw timestamps of one media part into time on a shared timeline, placing each part
 * after the previous part of the same type. The first real timestamp becomes the part's zero. The
 * shifted value is cached and then passed to the context's time source.
 */
package media.playback;

import cache.CacheKey;

import kotlin.jvm.internal.Intrinsics;

import app.media.MediaType;

import timing.TimeSource;

public final class OffsetTracker implements TimeSource {
  public final long baseOffset;
  public long cachedValue;
  public final TrackContext context;
  public long startTime;

  @Override // timing.TimeSource
  public final long computeElapsed(MediaType type, long timestamp) {
    Intrinsics.checkNotNullParameter(type, "type");
    // Long.MAX_VALUE asks for the last shifted value without advancing; before any real timestamp
    // that value is 0.
    if (timestamp == Long.MAX_VALUE) {
      return this.cachedValue;
    }
    if (this.startTime == Long.MAX_VALUE) {
      this.startTime = timestamp;
    }
    this.cachedValue = (timestamp - this.startTime) + baseOffset;
    return this.context.source.computeElapsed(type, this.cachedValue);
  }

  public OffsetTracker(TrackContext context, int i, final MediaType mediaType) {
    this.context = context;
    this.startTime = Long.MAX_VALUE;
    if (i == 0) {
      this.baseOffset = 0L;
    } else {
      // Continues after the end of the previous part of the same type, plus a small gap
      Object previous = context.cache.get(new CacheKey(mediaType, i - 1));
      Intrinsics.checkNotNull(previous);
      // Requires part i-1 to be in the cache, or checkNotNull throws. If the previous part last
      // reported 5000, the base is 5010, and timestamps 100 then 400 here yield 5010 then 5310.
      this.baseOffset = ((TimeSource) previous).computeElapsed(mediaType, Long.MAX_VALUE) + 10L;
    }
  }
}
