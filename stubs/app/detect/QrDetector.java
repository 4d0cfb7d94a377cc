// Stand-in for the QR library's Detector, handing its module size and alignment search on to ZXing's.
package app.detect;

import app.barcode.common.BitMatrix;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.detector.Detector;

public final class QrDetector extends Detector {
    public final BitMatrix image;
    /**
     * This is not handed to ZXing's finder, so no found point is reported.
     */
    public Object resultPointCallback;

    public QrDetector(BitMatrix image) {
        super(image.bits);
        this.image = image;
    }

    public float calculateModuleSizeOneWay(ResultPoint from, ResultPoint to) {
        return calculateModuleSize(from, to, to);
    }

    public ResultPoint findAlignmentInRegion(float moduleSize, float allowanceFactor, int x, int y) throws NotFoundException {
        ResultPoint found = findAlignmentInRegion(moduleSize, x, y, allowanceFactor);
        return new ResultPoint(found.getX(), found.getY());
    }
}
