// Stands in for WebRTC's video processor interface and its frame adaptation parameters.
package org.webrtc;

/**
 * Only onFrameCaptured is declared here, whereas WebRTC's VideoProcessor also extends
 * CapturerObserver and declares setSink.
 */
public interface VideoProcessor {
    void onFrameCaptured(VideoFrame frame);

    class FrameAdaptationParameters {
        public final int cropX;
        public final int cropY;
        public final int cropWidth;
        public final int cropHeight;
        public final int scaleWidth;
        public final int scaleHeight;
        public final long timestampNs;
        public final boolean drop;

        public FrameAdaptationParameters(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight, long timestampNs, boolean drop) {
            this.cropX = cropX;
            this.cropY = cropY;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
            this.scaleWidth = scaleWidth;
            this.scaleHeight = scaleHeight;
            this.timestampNs = timestampNs;
            this.drop = drop;
        }
    }
}
