// Stands in for the media-transcoding library's per-track-type map (audio and video values).
package tracks;

import app.detection.MediaTrackDefaults;
import app.media.MediaType;

import java.util.Iterator;

/**
 * Audio and video values keyed by track type; defaults wrap has, get or MediaTrackDefaults.
 */
public interface TrackMap {
  boolean has(MediaType type);

  Object get(MediaType type);

  default Iterator iterator() {
    return MediaTrackDefaults.iteratorOf(this);
  }

  default Object getAudio() {
    return MediaTrackDefaults.totalOf(this, MediaType.AUDIO);
  }

  default Object getAudioTotal() {
    return get(MediaType.AUDIO);
  }

  default int getSize() {
    return MediaTrackDefaults.sizeOf(this);
  }

  default Object getVideo() {
    return MediaTrackDefaults.totalOf(this, MediaType.VIDEO);
  }

  default Object getVideoTotal() {
    return get(MediaType.VIDEO);
  }

  default boolean hasAudio() {
    return has(MediaType.AUDIO);
  }

  default boolean hasVideo() {
    return has(MediaType.VIDEO);
  }
}
