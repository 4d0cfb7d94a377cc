/*
 * Told when a frame starts, given its frame info.
 */
package app.media;

public interface FrameSource {
  void onFrameStart(FrameInfo frameInfo);
}
