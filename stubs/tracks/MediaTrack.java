// Stands in for the media-transcoding library's per-track-type map (audio and video values).
package tracks;

import app.detection.MediaTrackDefaults;
import app.media.MediaType;

import java.util.Iterator;

public interface MediaTrack {
  boolean validate(MediaType type);

  Object compute(MediaType type);

  default Iterator iterator() {
    return MediaTrackDefaults.iteratorOf(this);
  }

  default Object getAudio() {
    return MediaTrackDefaults.totalOf(this, MediaType.AUDIO);
  }

  default Object getAudioTotal() {
    return compute(MediaType.AUDIO);
  }

  default int getSize() {
    return MediaTrackDefaults.sizeOf(this);
  }

  default Object getVideo() {
    return MediaTrackDefaults.totalOf(this, MediaType.VIDEO);
  }

  default Object getVideoTotal() {
    return compute(MediaType.VIDEO);
  }

  default boolean hasAudio() {
    return validate(MediaType.AUDIO);
  }

  default boolean hasVideo() {
    return validate(MediaType.VIDEO);
  }
}
