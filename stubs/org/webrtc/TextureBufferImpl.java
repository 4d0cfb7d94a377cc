// Stands in for WebRTC's reference-counted texture buffer (sizes only, no GL texture).
package org.webrtc;

public class TextureBufferImpl implements VideoFrame.Buffer {
    public final int width;
    public final int height;
    public int refCount = 1;

    public TextureBufferImpl(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void a(TextureBufferImpl buffer, RefCountMonitor monitor) {
        monitor.onRelease(buffer);
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        // Crop offsets are ignored and this buffer's count is left alone, unlike WebRTC, whose
        // result retains the source buffer.
        return new TextureBufferImpl(scaleWidth, scaleHeight);
    }

    @Override
    public void release() {
        refCount--;
    }

    public interface RefCountMonitor {
        void onRelease(TextureBufferImpl buffer);
    }
}
