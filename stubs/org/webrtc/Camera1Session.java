// Stands in for WebRTC's camera1 capture session (no camera here): captured frames go to its sink; its preview callback: a queues a preview buffer, b takes it back.
package org.webrtc;

import java.util.ArrayList;

public class Camera1Session {
    public final VideoSink sink;

    public Camera1Session(VideoSink sink) {
        this.sink = sink;
    }

    public static void a(Camera1Session session, VideoFrame frame) {
        session.sink.onFrame(frame);
    }

    public static class PreviewCallback {
        public final ArrayList<byte[]> queued = new ArrayList<>();

        public static void a(PreviewCallback callback, byte[] data) {
            callback.queued.add(data);
        }

        public static void b(PreviewCallback callback, byte[] data) {
            callback.queued.remove(data);
        }
    }
}
