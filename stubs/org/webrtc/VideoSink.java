// Stands in for WebRTC's video sink interface (no native library here).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
