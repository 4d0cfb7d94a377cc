/*
 * Answers per-media-type timing questions for a TrackContext by summing segment data from its
 * settings, with the current part index read from the context's current map. The duration and
 * position views sum segments, and the progress view divides the position view's value by the
 * duration view's value for the same type. get serves per-type lookups, while getAudio, getVideo,
 * getSize and iterator delegate to MediaTrackDefaults with this map.
 */
package media.playback;

import app.detection.MediaTrackDefaults;
import kotlin.jvm.internal.Intrinsics;
import dynamite.loader.DynamiteLoaderUtils;
import app.media.MediaType;
import segments.Segment;
import tracks.TrackMap;

import java.util.Iterator;
import java.util.List;

/**
 * Kind 0, 1 and 2 are the duration, position and progress views built by TrackContext. The kind
 * decides both the formula and whether results are Long or Double.
 */
public final class TrackValues implements TrackMap {
  public final int kind;
  public final TrackContext owner;

  @Override // tracks.TrackMap
  public final boolean has(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        return true;
      case 1:
      default:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        return true;
    }
  }

  @Override // tracks.TrackMap
  public final Object get(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        return sumSegments(mediaType);
      case 1:
        return sumSegments(mediaType);
      // Progress as a fraction: position 3000 over duration 12000 gives 0.25, and a zero duration
      // gives 0.0 instead of dividing.
      default:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        TrackContext trackContext = this.owner;
        long position = ((Number) trackContext.positionValues.get(mediaType)).longValue();
        long duration = ((Number) trackContext.durationValues.get(mediaType)).longValue();
        return Double.valueOf(duration == 0 ? 0.0d : (double) position / duration);
    }
  }

  @Override // tracks.TrackMap
  public final Iterator iterator() {
    switch (this.kind) {
      case 0:
        return MediaTrackDefaults.iteratorOf(this);
      case 1:
      default:
        return MediaTrackDefaults.iteratorOf(this);
      case 2:
        return MediaTrackDefaults.iteratorOf(this);
    }
  }

  @Override // tracks.TrackMap
  public final Object getAudio() {
    MediaType mediaType = MediaType.AUDIO;
    switch (this.kind) {
      case 0:
        switch (this.kind) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      case 1:
        switch (this.kind) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      default:
        return (Double) resolve(mediaType);
    }
  }

  @Override // tracks.TrackMap
  public final Object getAudioTotal() {
    MediaType mediaType = MediaType.AUDIO;
    switch (this.kind) {
      case 0:
        switch (this.kind) {
          case 0:
            return (Long) get(mediaType);
          default:
            return (Long) get(mediaType);
        }
      case 1:
        switch (this.kind) {
          case 0:
            return (Long) get(mediaType);
          default:
            return (Long) get(mediaType);
        }
      default:
        return (Double) get(mediaType);
    }
  }

  @Override // tracks.TrackMap
  public final int getSize() {
    switch (this.kind) {
      case 0:
        return MediaTrackDefaults.sizeOf(this);
      case 1:
      default:
        return MediaTrackDefaults.sizeOf(this);
      case 2:
        return MediaTrackDefaults.sizeOf(this);
    }
  }

  @Override // tracks.TrackMap
  public final Object getVideo() {
    MediaType mediaType = MediaType.VIDEO;
    switch (this.kind) {
      case 0:
        switch (this.kind) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      case 1:
        switch (this.kind) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      default:
        return (Double) resolve(mediaType);
    }
  }

  @Override // tracks.TrackMap
  public final Object getVideoTotal() {
    MediaType mediaType = MediaType.VIDEO;
    switch (this.kind) {
      case 0:
        switch (this.kind) {
          case 0:
            return (Long) get(mediaType);
          default:
            return (Long) get(mediaType);
        }
      case 1:
        switch (this.kind) {
          case 0:
            return (Long) get(mediaType);
          default:
            return (Long) get(mediaType);
        }
      default:
        return (Double) get(mediaType);
    }
  }

  @Override // tracks.TrackMap
  public final boolean hasAudio() {
    MediaType mediaType = MediaType.AUDIO;
    switch (this.kind) {
      case 0:
        has(mediaType);
        return true;
      case 1:
      default:
        has(mediaType);
        return true;
      case 2:
        has(mediaType);
        return true;
    }
  }

  @Override // tracks.TrackMap
  public final boolean hasVideo() {
    MediaType mediaType = MediaType.VIDEO;
    switch (this.kind) {
      case 0:
        has(mediaType);
        return true;
      case 1:
      default:
        has(mediaType);
        return true;
      case 2:
        has(mediaType);
        return true;
    }
  }

  /**
   * Kinds 0 and 1 return totalOf as a Long via getTotal; other kinds cast it to Double.
   */
  public final Object resolve(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        return getTotal(mediaType);
      case 1:
        return getTotal(mediaType);
      default:
        return (Double) MediaTrackDefaults.totalOf(this, mediaType);
    }
  }

  public final Long getTotal(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        return (Long) MediaTrackDefaults.totalOf(this, mediaType);
      default:
        return (Long) MediaTrackDefaults.totalOf(this, mediaType);
    }
  }

  /**
   * For kind 0, segments before the current index add their position, and the current and later
   * segments add their full duration. With durations 1000, 2000, 3000, positions 1000, 500, 0 and
   * current index 1, this gives 1000 + 2000 + 3000 = 6000. Any other kind adds positions up to and
   * including the current index, giving 1000 + 500 = 1500. A type the player's track lacks gives
   * 0.
   */
  public final Long sumSegments(MediaType mediaType) {
    long sum;
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        boolean accepted = this.owner.player.track.has(mediaType);
        sum = 0;
        if (accepted) {
          List segments = this.owner.settings.segments(mediaType);
          int currentIndex = ((Number) this.owner.current.get(mediaType)).intValue();
          Iterator it = segments.iterator();
          int index = 0;
          while (it.hasNext()) {
            int nextIndex = index + 1;
            // Throws once the int counter wraps negative, so an overlong list fails instead of
            // being indexed wrongly.
            if (index < 0) {
              DynamiteLoaderUtils.throwIndexOverflow();
              throw null;
            }
            Segment segment = (Segment) it.next();
            sum += index < currentIndex ? segment.getPosition() : segment.getDuration();
            index = nextIndex;
          }
          break;
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        boolean acceptedType = this.owner.player.track.has(mediaType);
        sum = 0;
        if (acceptedType) {
          List segments = this.owner.settings.segments(mediaType);
          int currentIndex = ((Number) this.owner.current.get(mediaType)).intValue();
          Iterator it = segments.iterator();
          int index = 0;
          while (it.hasNext()) {
            int nextIndex = index + 1;
            if (index < 0) {
              DynamiteLoaderUtils.throwIndexOverflow();
              throw null;
            }
            Segment segment = (Segment) it.next();
            if (index <= currentIndex) {
              sum += segment.getPosition();
            }
            index = nextIndex;
          }
          break;
        }
        break;
    }
    return Long.valueOf(sum);
  }

  public TrackValues(TrackContext owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
