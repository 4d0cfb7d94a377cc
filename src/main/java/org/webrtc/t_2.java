package org.webrtc;

/**
 * One object serves as both decoder and encoder callback. The long a is passed unchanged to
 * whichever wrapper receives the frame.
 */
public final class t_2 implements VideoDecoder.Callback, VideoEncoder.Callback {
    public final long a;

    public t_2(long j) {
        this.a = j;
    }

    @Override
    public final void onDecodedFrame(VideoFrame videoFrame, Integer first, Integer second) {
        VideoDecoderWrapper.a(this.a, videoFrame, first, second);
    }

    @Override
    public final void onEncodedFrame(EncodedImage encodedImage, VideoEncoder.CodecSpecificInfo codecSpecificInfo) {
        VideoEncoderWrapper.a(this.a, encodedImage, codecSpecificInfo);
    }
}
