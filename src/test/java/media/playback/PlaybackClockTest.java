/*
 * Builds a TrackContext from per-type segment lists, the set of active tracks, and the current
 * part index of each type, with a time mapping that returns its input unchanged. It checks totals
 * for duration, position and progress, the common limit across active tracks, and how an
 * OffsetTracker for a later part carries on from the tracker cached for the earlier part.
 */
package media.playback;

import static org.junit.Assert.assertEquals;

import app.media.MediaType;

import cache.CacheKey;

import java.util.Arrays;

import org.junit.Test;

import player.PlayerState;

import segments.Segment;

import tracks.MutableTrackMap;

public class PlaybackClockTest {
  private static TrackContext context(boolean withAudio) {
    PlaybackSettings settings = new PlaybackSettings();
    settings.parts.put(MediaType.VIDEO, Arrays.asList(new Segment(5, 3), new Segment(7, 4), new Segment(9, 6)));
    settings.parts.put(MediaType.AUDIO, Arrays.asList(new Segment(20, 2)));
    MutableTrackMap active = new MutableTrackMap();
    active.values.put(MediaType.VIDEO, true);
    if (withAudio) {
      active.values.put(MediaType.AUDIO, true);
    }
    MutableTrackMap current = new MutableTrackMap();
    current.values.put(MediaType.VIDEO, 1);
    current.values.put(MediaType.AUDIO, 0);
    // The lambda maps each time to itself, so the trackers see the raw timestamps.
    return new TrackContext((type, time) -> time, settings, new PlayerState(active), current);
  }

  @Test
  public void durationPositionAndProgressOfEachTrack() {
    TrackContext context = context(false);
    // Only video is active, so audio reports a duration of 0 even though it has a segment.
    assertEquals(19L, context.durationValues.getVideoTotal());
    assertEquals(7L, context.positionValues.getVideoTotal());
    // Progress is position over duration: 7 / 19.
    assertEquals(7d / 19, (Double) context.progressValues.getVideoTotal(), 1e-9);
    assertEquals(0L, context.durationValues.getAudioTotal());
  }

  @Test
  public void commonLimitIsTheShorterTrack() {
    assertEquals(19L, context(false).getCommonLimit());
    // Audio's single segment does not shorten the limit below video's 19.
    assertEquals(19L, context(true).getCommonLimit());
    TrackContext context = context(true);
    context.settings.parts.put(MediaType.AUDIO, Arrays.asList(new Segment(12, 0)));
    // Replacing audio with Segment(12, 0) makes audio the shorter track, so the limit becomes 12.
    assertEquals(12L, context.getCommonLimit());
  }

  @Test
  public void laterPartContinuesAfterThePreviousOne() {
    TrackContext context = context(true);
    OffsetTracker first = new OffsetTracker(context, 0, MediaType.VIDEO);
    // Caching the first tracker under (VIDEO, 0) is what lets the part-1 tracker find its
    // predecessor.
    context.cache.put(new CacheKey(MediaType.VIDEO, 0), first);
    // The first timestamp seen gives 0, and 500 ms later gives 500.
    assertEquals(0L, first.computeElapsed(MediaType.VIDEO, 1000));
    assertEquals(500L, first.computeElapsed(MediaType.VIDEO, 1500));
    OffsetTracker second = new OffsetTracker(context, 1, MediaType.VIDEO);
    // The later part reports 510 rather than starting from 0, so it continues from the earlier
    // part's 500.
    assertEquals(510L, second.computeElapsed(MediaType.VIDEO, 7000));
    assertEquals(530L, second.computeElapsed(MediaType.VIDEO, 7020));
    // An overflowing timestamp leaves the value at 530.
    assertEquals(530L, second.computeElapsed(MediaType.VIDEO, Long.MAX_VALUE));
  }
}
