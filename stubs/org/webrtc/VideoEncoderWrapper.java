// Stands in for WebRTC's native encoder bridge: keeps the last image delivered for each native encoder.
package org.webrtc;

import java.util.HashMap;

public class VideoEncoderWrapper {
    public static final HashMap<Long, EncodedImage> delivered = new HashMap<>();

    public static void a(long nativeEncoder, EncodedImage image, VideoEncoder.CodecSpecificInfo info) {
        delivered.put(nativeEncoder, image);
    }
}
