// Stands in for WebRTC's video encoder interface and its parameter types.
package org.webrtc;

public interface VideoEncoder {
    VideoCodecStatus setRateAllocation(BitrateAllocation bitrate, int framerate);

    interface Callback {
        void onEncodedFrame(EncodedImage image, CodecSpecificInfo info);
    }

    class BitrateAllocation {
    }

    class CodecSpecificInfo {
    }

    class ResolutionBitrateLimits {
    }

    class RateControlParameters {
        public final BitrateAllocation bitrate;
        public final double framerateFps;

        public RateControlParameters(BitrateAllocation bitrate, double framerateFps) {
            this.bitrate = bitrate;
            this.framerateFps = framerateFps;
        }
    }

    class EncoderInfo {
        public final int requestedResolutionAlignment;

        public EncoderInfo(int requestedResolutionAlignment, boolean applyAlignmentToAllSimulcastLayers) {
            // The simulcast alignment flag is dropped here, whereas WebRTC's EncoderInfo keeps it
            // and exposes a getter for it.
            this.requestedResolutionAlignment = requestedResolutionAlignment;
        }
    }
}
