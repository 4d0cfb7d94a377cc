// Stands in for the Transcoder library's TrackType.
package app.media;

public enum MediaType {
  AUDIO,
  VIDEO
}
