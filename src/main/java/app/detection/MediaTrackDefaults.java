package app.detection;

import app.media.MediaType;

import tracks.MediaTrack;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaTrackDefaults {
  private MediaTrackDefaults() {
  }

  public static Object totalOf(MediaTrack track, MediaType type) {
    return track.validate(type) ? track.compute(type) : null;
  }

  public static Iterator iteratorOf(MediaTrack track) {
    ArrayList values = new ArrayList();
    for (MediaType type : new MediaType[] {MediaType.VIDEO, MediaType.AUDIO}) {
      if (track.validate(type)) {
        values.add(track.compute(type));
      }
    }
    return values.iterator();
  }

  public static int sizeOf(MediaTrack track) {
    return (track.validate(MediaType.VIDEO) ? 1 : 0) + (track.validate(MediaType.AUDIO) ? 1 : 0);
  }
}
