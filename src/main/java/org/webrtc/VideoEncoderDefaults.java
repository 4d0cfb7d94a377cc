/*
 * Static fallbacks for video encoder calls: most return fixed values, and only setRates touches
 * the encoder.
 */
package org.webrtc;

public abstract class VideoEncoderDefaults {
    public static long createNativeVideoEncoder(VideoEncoder videoEncoder) {
        // Returns 0, meaning no native encoder handle is created.
        return 0L;
    }

    public static boolean isHardwareEncoder(VideoEncoder videoEncoder) {
        return true;
    }

    public static VideoCodecStatus setRates(VideoEncoder videoEncoder, VideoEncoder.RateControlParameters rateControlParameters) {
        // Frame rate is rounded up, so 29.97 fps becomes 30, while the bitrate allocation is
        // passed unchanged.
        return videoEncoder.setRateAllocation(rateControlParameters.bitrate, (int) Math.ceil(rateControlParameters.framerateFps));
    }

    public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder videoEncoder) {
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    public static VideoEncoder.EncoderInfo getEncoderInfo(VideoEncoder videoEncoder) {
        return new VideoEncoder.EncoderInfo(1, false);
    }
}
