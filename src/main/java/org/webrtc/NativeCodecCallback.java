package org.webrtc;

/**
 * One object serves as both decoder and encoder callback. The long nativeCodec is passed unchanged
 * to whichever wrapper receives the frame.
 */
public final class NativeCodecCallback implements VideoDecoder.Callback, VideoEncoder.Callback {
    public final long nativeCodec;

    public NativeCodecCallback(long nativeCodec) {
        this.nativeCodec = nativeCodec;
    }

    @Override
    public final void onDecodedFrame(VideoFrame videoFrame, Integer decodeTimeMs, Integer qp) {
        VideoDecoderWrapper.a(this.nativeCodec, videoFrame, decodeTimeMs, qp);
    }

    @Override
    public final void onEncodedFrame(EncodedImage encodedImage, VideoEncoder.CodecSpecificInfo codecSpecificInfo) {
        VideoEncoderWrapper.a(this.nativeCodec, encodedImage, codecSpecificInfo);
    }
}
