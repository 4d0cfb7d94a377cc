// Stands in for WebRTC's native decoder bridge: keeps the last frame delivered for each native decoder.
package org.webrtc;

import java.util.HashMap;

public class VideoDecoderWrapper {
    public static final HashMap<Long, VideoFrame> delivered = new HashMap<>();

    public static void a(long nativeDecoder, VideoFrame frame, Integer decodeTimeMs, Integer qp) {
        delivered.put(nativeDecoder, frame);
    }
}
