// Stand-in for the QR library's planar YUV luminance source, handing on to ZXing's.
package app.imaging;

import com.google.zxing.PlanarYUVLuminanceSource;

public final class YuvLuminanceSource {
    public final PlanarYUVLuminanceSource source;

    public YuvLuminanceSource(byte[] yuv, int dataWidth, int dataHeight, int width, int height, boolean reverseHorizontal) {
        this.source = new PlanarYUVLuminanceSource(yuv, dataWidth, dataHeight, 0, 0, width, height, reverseHorizontal);
    }
}
