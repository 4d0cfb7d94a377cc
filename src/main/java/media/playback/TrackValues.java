package media.playback;

import app.detection.ChatView;
import kotlin.jvm.internal.Intrinsics;
import dynamite.loader.DynamiteLoaderUtils;
import app.media.MediaType;
import segments.Segment;
import tracks.MediaTrack;

import java.util.Iterator;
import java.util.List;

/**
 * Kind 0, 1 and 2 are the played, buffered and loaded views built by TrackContext. The kind
 * decides both the formula and whether results are Long or Double.
 */
public final class TrackValues implements MediaTrack {
  public final int kind;
  public final TrackContext owner;

  @Override // tracks.MediaTrack
  public final boolean validate(MediaType mediaType) {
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

  @Override // tracks.MediaTrack
  public final Object compute(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        return sumSegments(mediaType);
      case 1:
        return sumSegments(mediaType);
      default:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        TrackContext trackContext = this.owner;
        long longValue = ((Number) trackContext.bufferedValues.compute(mediaType)).longValue();
        long longValue2 = ((Number) trackContext.playedValues.compute(mediaType)).longValue();
        return Double.valueOf(longValue2 == 0 ? 0.0d : (double) longValue / longValue2);
    }
  }

  @Override // tracks.MediaTrack
  public final Iterator iterator() {
    switch (this.kind) {
      case 0:
        return ChatView.iteratorOf(this);
      case 1:
      default:
        return ChatView.iteratorOf(this);
      case 2:
        return ChatView.iteratorOf(this);
    }
  }

  @Override // tracks.MediaTrack
  public final Object getAudio() {
    MediaType mediaType = MediaType.AUDIO;
    int i = this.kind;
    switch (i) {
      case 0:
        switch (i) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      case 1:
        switch (i) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      default:
        return (Double) resolve(mediaType);
    }
  }

  @Override // tracks.MediaTrack
  public final Object getAudioTotal() {
    MediaType mediaType = MediaType.AUDIO;
    int i = this.kind;
    switch (i) {
      case 0:
        switch (i) {
          case 0:
            return (Long) compute(mediaType);
          default:
            return (Long) compute(mediaType);
        }
      case 1:
        switch (i) {
          case 0:
            return (Long) compute(mediaType);
          default:
            return (Long) compute(mediaType);
        }
      default:
        return (Double) compute(mediaType);
    }
  }

  @Override // tracks.MediaTrack
  public final int getSize() {
    switch (this.kind) {
      case 0:
        return ChatView.sizeOf(this);
      case 1:
      default:
        return ChatView.sizeOf(this);
      case 2:
        return ChatView.sizeOf(this);
    }
  }

  @Override // tracks.MediaTrack
  public final Object getVideo() {
    MediaType mediaType = MediaType.VIDEO;
    int i = this.kind;
    switch (i) {
      case 0:
        switch (i) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      case 1:
        switch (i) {
          case 0:
            return (Long) resolve(mediaType);
          default:
            return (Long) resolve(mediaType);
        }
      default:
        return (Double) resolve(mediaType);
    }
  }

  @Override // tracks.MediaTrack
  public final Object getVideoTotal() {
    MediaType mediaType = MediaType.VIDEO;
    int i = this.kind;
    switch (i) {
      case 0:
        switch (i) {
          case 0:
            return (Long) compute(mediaType);
          default:
            return (Long) compute(mediaType);
        }
      case 1:
        switch (i) {
          case 0:
            return (Long) compute(mediaType);
          default:
            return (Long) compute(mediaType);
        }
      default:
        return (Double) compute(mediaType);
    }
  }

  @Override // tracks.MediaTrack
  public final boolean hasAudio() {
    MediaType mediaType = MediaType.AUDIO;
    switch (this.kind) {
      case 0:
        validate(mediaType);
        return true;
      case 1:
      default:
        validate(mediaType);
        return true;
      case 2:
        validate(mediaType);
        return true;
    }
  }

  @Override // tracks.MediaTrack
  public final boolean hasVideo() {
    MediaType mediaType = MediaType.VIDEO;
    switch (this.kind) {
      case 0:
        validate(mediaType);
        return true;
      case 1:
      default:
        validate(mediaType);
        return true;
      case 2:
        validate(mediaType);
        return true;
    }
  }

  /**
   * Kinds 0 and 1 go through getTotal, so the result is a Long; other kinds yield a Double.
   */
  public final Object resolve(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        return getTotal(mediaType);
      case 1:
        return getTotal(mediaType);
      default:
        return (Double) ChatView.totalOf(this, mediaType);
    }
  }

  public final Long getTotal(MediaType mediaType) {
    switch (this.kind) {
      case 0:
        return (Long) ChatView.totalOf(this, mediaType);
      default:
        return (Long) ChatView.totalOf(this, mediaType);
    }
  }

  /**
   * Returns 0 when the player's track does not accept the type. Take segments (a=5,b=3),
   * (a=7,b=4), (a=9,b=6) with current index 1. Kind 0 takes b before the current index and a from
   * it on: 3+7+9 = 19. Other kinds take b up to and including the current index: 3+4 = 7.
   */
  public final Long sumSegments(MediaType mediaType) {
    long j;
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        boolean validate = ((MediaTrack) this.owner.player.track).validate(mediaType);
        j = 0;
        if (validate) {
          List segments = this.owner.settings.segments(mediaType);
          int intValue = ((Number) this.owner.current.compute(mediaType)).intValue();
          Iterator it = segments.iterator();
          int i = 0;
          while (it.hasNext()) {
            int i2 = i + 1;
            // The counter only goes negative after int overflow, which is reported instead of
            // wrapping silently.
            if (i < 0) {
              DynamiteLoaderUtils.throwIndexOverflow();
              throw null;
            }
            Segment segment = (Segment) it.next();
            j += i < intValue ? segment.getPosition() : segment.getDuration();
            i = i2;
          }
          break;
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(mediaType, "type");
        boolean validate2 = ((MediaTrack) this.owner.player.track).validate(mediaType);
        j = 0;
        if (validate2) {
          List segments2 = this.owner.settings.segments(mediaType);
          int intValue2 = ((Number) this.owner.current.compute(mediaType)).intValue();
          Iterator it2 = segments2.iterator();
          int i3 = 0;
          while (it2.hasNext()) {
            int i4 = i3 + 1;
            if (i3 < 0) {
              DynamiteLoaderUtils.throwIndexOverflow();
              throw null;
            }
            Segment segment2 = (Segment) it2.next();
            if (i3 <= intValue2) {
              j += segment2.getPosition();
            }
            i3 = i4;
          }
          break;
        }
        break;
    }
    return Long.valueOf(j);
  }

  public TrackValues(TrackContext trackContext, int i) {
    this.kind = i;
    this.owner = trackContext;
  }
}
