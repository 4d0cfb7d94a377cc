// Stands in for WebRTC's MediaCodec video encoder (no codec here): keeps the rate settings handed to it.
package org.webrtc;

public class HardwareVideoEncoder implements VideoEncoder {
    public int value;
    public VideoEncoder.BitrateAllocation bitrate;
    public int framerate;

    public static void a(HardwareVideoEncoder encoder, int value) {
        encoder.value = value;
    }

    @Override
    public VideoCodecStatus setRateAllocation(VideoEncoder.BitrateAllocation bitrate, int framerate) {
        this.bitrate = bitrate;
        this.framerate = framerate;
        return VideoCodecStatus.OK;
    }
}
