// Stands in for WebRTC's video source (no native track here): frames go to its sink.
package org.webrtc;

public class VideoSource {
    public final VideoSink sink;

    public VideoSource(VideoSink sink) {
        this.sink = sink;
    }

    public static void b(VideoSource source, VideoFrame frame) {
        source.sink.onFrame(frame);
    }

    public static void c(VideoSource source, VideoFrame frame) {
        b(source, frame);
    }
}
