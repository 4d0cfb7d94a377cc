// Stands in for the media-transcoding library's track state; track holds the active track types.
package player;

import tracks.MediaTrack;

public final class PlayerState {
  public final MediaTrack track;

  public PlayerState(MediaTrack track) {
    this.track = track;
  }
}
