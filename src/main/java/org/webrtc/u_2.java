package org.webrtc;

public abstract class u_2 {
    public static long a(VideoEncoder videoEncoder) {
        return 0L;
    }

    public static boolean d(VideoEncoder videoEncoder) {
        return true;
    }

    /**
     * The frame rate is rounded up, so 29.97 fps becomes 30 and 0.5 becomes 1. The bitrate is
     * forwarded as given.
     */
    public static VideoCodecStatus e(VideoEncoder videoEncoder, VideoEncoder.RateControlParameters rateControlParameters) {
        return videoEncoder.setRateAllocation(rateControlParameters.bitrate, (int) Math.ceil(rateControlParameters.framerateFps));
    }

    public static VideoEncoder.ResolutionBitrateLimits[] c(VideoEncoder videoEncoder) {
        // Returns an empty array, never null.
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    public static VideoEncoder.EncoderInfo b(VideoEncoder videoEncoder) {
        return new VideoEncoder.EncoderInfo(1, false);
    }
}
