// Stands in for the media-transcoding library's track state; track holds the active track types.
package player;

import tracks.TrackMap;

public final class PlayerState {
  public final TrackMap track;

  public PlayerState(TrackMap track) {
    this.track = track;
  }
}
