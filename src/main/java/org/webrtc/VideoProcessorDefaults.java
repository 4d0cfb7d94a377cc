/*
 * Applies frame adaptation parameters to a captured frame, then hands the result to the processor.
 * Dropping yields no frame and no processor call.
 */
package org.webrtc;

public abstract class VideoProcessorDefaults {
    public static void onFrameCaptured(VideoProcessor processor, VideoFrame videoFrame, VideoProcessor.FrameAdaptationParameters frameAdaptationParameters) {
        VideoFrame videoFrameAdaptFrame = applyFrameAdaptationParameters(videoFrame, frameAdaptationParameters);
        if (videoFrameAdaptFrame != null) {
            processor.onFrameCaptured(videoFrameAdaptFrame);
            // Released here because this method created the adapted frame; the caller's original
            // frame is not released.
            videoFrameAdaptFrame.release();
        }
    }

    // Returns null when the parameters ask for the frame to be dropped.
    public static VideoFrame applyFrameAdaptationParameters(VideoFrame videoFrame, VideoProcessor.FrameAdaptationParameters frameAdaptationParameters) {
        if (frameAdaptationParameters.drop) {
            return null;
        }
        // The new frame uses a cropped and scaled buffer and keeps the original rotation, but
        // takes its timestamp from the parameters.
        return new VideoFrame(videoFrame.getBuffer().cropAndScale(frameAdaptationParameters.cropX, frameAdaptationParameters.cropY, frameAdaptationParameters.cropWidth, frameAdaptationParameters.cropHeight, frameAdaptationParameters.scaleWidth, frameAdaptationParameters.scaleHeight), videoFrame.getRotation(), frameAdaptationParameters.timestampNs);
    }
}
