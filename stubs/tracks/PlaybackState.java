// Stands in for the media-transcoding library's mutable per-track-type map, e.g. the current part index of each track.
package tracks;

import app.media.MediaType;

import java.util.EnumMap;

public final class PlaybackState implements MediaTrack {
  public final EnumMap<MediaType, Object> values = new EnumMap<>(MediaType.class);

  @Override
  public boolean validate(MediaType type) {
    return values.containsKey(type);
  }

  @Override
  public Object compute(MediaType type) {
    return values.get(type);
  }
}
