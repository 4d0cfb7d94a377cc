package media.playback;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerState;

import timing.TimeSource;

import tracks.MediaTrack;
import tracks.PlaybackState;

import java.util.LinkedHashMap;

public final class TrackContext {
  public final LinkedHashMap cache;
  public final MediaTrack current;
  public final TrackValues loadedValues;
  public final TrackValues playedValues;
  public final PlaybackSettings settings;
  public final TrackValues bufferedValues;
  public final PlayerState player;
  public final TimeSource source;

  /**
   * The three TrackValues receive this context before the cache is assigned, so they must not read
   * the cache while being constructed.
   */
  public TrackContext(TimeSource source, PlaybackSettings settings, PlayerState player, PlaybackState current) {
    Intrinsics.checkNotNullParameter(current, "current");
    this.source = source;
    this.settings = settings;
    this.player = player;
    this.current = current;
    this.bufferedValues = new TrackValues(this, 1);
    this.playedValues = new TrackValues(this, 0);
    this.loadedValues = new TrackValues(this, 2);
    this.cache = new LinkedHashMap();
  }

  /**
   * A missing track type contributes Long.MAX_VALUE, so it never limits the result. Video 4000 and
   * audio 3500 give 3500; with neither type the result is Long.MAX_VALUE.
   */
  public final long getCommonLimit() {
    long j;
    long j2;
    PlayerState playerState = this.player;
    if (((MediaTrack) playerState.track).hasVideo()) {
      j = ((Number) this.playedValues.getVideoTotal()).longValue();
    } else {
      j = Long.MAX_VALUE;
    }
    if (((MediaTrack) playerState.track).hasAudio()) {
      j2 = ((Number) this.playedValues.getAudioTotal()).longValue();
    } else {
      j2 = Long.MAX_VALUE;
    }
    return Math.min(j, j2);
  }
}
