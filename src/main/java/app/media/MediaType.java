/*
 * Two media kinds: audio and video.
 */
package app.media;

public enum MediaType {
  AUDIO,
  VIDEO
}
