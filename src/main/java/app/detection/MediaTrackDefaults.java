/*
 * Reads a TrackMap only through two media types, video then audio, giving lookup, iteration and
 * size helpers that agree with each other.
 */
package app.detection;

import app.media.MediaType;

import tracks.TrackMap;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaTrackDefaults {
  private MediaTrackDefaults() {
  }

  /**
   * Returns null when the map has no entry for the type.
   */
  public static Object totalOf(TrackMap track, MediaType type) {
    return track.has(type) ? track.get(type) : null;
  }

  /**
   * Copies the present values into a new list in video-then-audio order, so the iterator yields
   * zero to two entries.
   */
  public static Iterator iteratorOf(TrackMap track) {
    ArrayList values = new ArrayList();
    for (MediaType type : new MediaType[] {MediaType.VIDEO, MediaType.AUDIO}) {
      if (track.has(type)) {
        values.add(track.get(type));
      }
    }
    return values.iterator();
  }

  /**
   * Counts the same two types, so it always matches how many entries iteratorOf yields.
   */
  public static int sizeOf(TrackMap track) {
    return (track.has(MediaType.VIDEO) ? 1 : 0) + (track.has(MediaType.AUDIO) ? 1 : 0);
  }
}
