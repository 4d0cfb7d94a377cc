/*
 * Keeps a list of parts for each MediaType in an EnumMap. For a type with no entry, segments
 * returns a fresh empty list that is not put into the map.
 */
package media.playback;

import app.media.MediaType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class PlaybackSettings {
  public final EnumMap<MediaType, List> parts = new EnumMap<>(MediaType.class);

  public final List segments(MediaType type) {
    List list = parts.get(type);
    return list != null ? list : new ArrayList();
  }
}
