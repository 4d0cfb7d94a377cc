/*
 * Told of a frame start along with its vsync time in milliseconds.
 */
package app.media;

public interface FrameListener {
  void onFrameStartAt(FrameInfo frameInfo, long vsyncTimeMs);
}
