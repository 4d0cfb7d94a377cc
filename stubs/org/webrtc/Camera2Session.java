// Stands in for WebRTC's camera2 capture session (no camera here): its capture callback passes frames to a sink.
package org.webrtc;

public class Camera2Session {
    public static class CaptureSessionCallback {
        public final VideoSink sink;

        public CaptureSessionCallback(VideoSink sink) {
            this.sink = sink;
        }

        public static void a(CaptureSessionCallback callback, VideoFrame frame) {
            callback.sink.onFrame(frame);
        }
    }
}
