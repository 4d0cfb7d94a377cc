/*
 * Shared state for one playback: the time source, settings, player and current part index per
 * media type. It also holds three TrackValues views over itself, for duration, position and
 * progress, and a cache of per-part trackers.
 */
package media.playback;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerState;

import timing.TimeSource;

import tracks.TrackMap;
import tracks.MutableTrackMap;

import java.util.LinkedHashMap;

public final class TrackContext {
  public final LinkedHashMap cache;
  public final TrackMap current;
  public final TrackValues progressValues;
  public final TrackValues durationValues;
  public final PlaybackSettings settings;
  public final TrackValues positionValues;
  public final PlayerState player;
  public final TimeSource source;

  public TrackContext(TimeSource source, PlaybackSettings settings, PlayerState player, MutableTrackMap current) {
    Intrinsics.checkNotNullParameter(current, "current");
    this.source = source;
    this.settings = settings;
    this.player = player;
    this.current = current;
    this.positionValues = new TrackValues(this, 1);
    this.durationValues = new TrackValues(this, 0);
    this.progressValues = new TrackValues(this, 2);
    this.cache = new LinkedHashMap();
  }

  /**
   * Gives the shorter of the video and audio duration totals, where an absent track counts as
   * Long.MAX_VALUE. Video 9000 and audio 8500 give 8500, and with neither track the result is
   * Long.MAX_VALUE.
   */
  public final long getCommonLimit() {
    long videoLimit;
    long audioLimit;
    PlayerState playerState = this.player;
    if (playerState.track.hasVideo()) {
      videoLimit = ((Number) this.durationValues.getVideoTotal()).longValue();
    } else {
      videoLimit = Long.MAX_VALUE;
    }
    if (playerState.track.hasAudio()) {
      audioLimit = ((Number) this.durationValues.getAudioTotal()).longValue();
    } else {
      audioLimit = Long.MAX_VALUE;
    }
    return Math.min(videoLimit, audioLimit);
  }
}
