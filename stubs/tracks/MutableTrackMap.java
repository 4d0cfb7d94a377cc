// Stands in for the media-transcoding library's mutable per-track-type map, e.g. the current part index of each track.
package tracks;

import app.media.MediaType;

import java.util.EnumMap;

public final class MutableTrackMap implements TrackMap {
  public final EnumMap<MediaType, Object> values = new EnumMap<>(MediaType.class);

  @Override
  public boolean has(MediaType type) {
    return values.containsKey(type);
  }

  @Override
  public Object get(MediaType type) {
    return values.get(type);
  }
}
