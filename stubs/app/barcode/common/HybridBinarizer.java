// Stand-in for the QR library's HybridBinarizer, handing on to ZXing's.
package app.barcode.common;

import app.imaging.YuvLuminanceSource;

import com.google.zxing.NotFoundException;

public final class HybridBinarizer {
    public final com.google.zxing.common.HybridBinarizer binarizer;

    public HybridBinarizer(YuvLuminanceSource source) {
        this.binarizer = new com.google.zxing.common.HybridBinarizer(source.source);
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        return new BitMatrix(this.binarizer.getBlackMatrix());
    }
}
