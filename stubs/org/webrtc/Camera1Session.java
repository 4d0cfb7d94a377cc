// Stands in for WebRTC's camera1 capture session (no camera here): captured frames go to its sink.
package org.webrtc;

public class Camera1Session {
    public final VideoSink sink;

    public Camera1Session(VideoSink sink) {
        this.sink = sink;
    }

    public static void a(Camera1Session session, VideoFrame frame) {
        session.sink.onFrame(frame);
    }
}
