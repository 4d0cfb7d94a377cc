// Stands in for WebRTC's video file renderer (no file output here): frames go to its sink.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
    public final VideoSink sink;
    public boolean released;

    public VideoFileRenderer(VideoSink sink) {
        this.sink = sink;
    }

    public static void a(VideoFileRenderer renderer) {
        renderer.released = true;
    }

    public static void b(VideoFileRenderer renderer, VideoFrame frame) {
        renderer.sink.onFrame(frame);
    }

    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        latch.countDown();
    }
}
