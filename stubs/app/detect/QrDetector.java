// Stand-in for the QR library's Detector, handing its module size and alignment search on to ZXing's.
package app.detect;

import app.barcode.NotFoundException;
import app.barcode.ResultPoint;
import app.barcode.common.BitMatrix;

import com.google.zxing.qrcode.detector.Detector;

public final class QrDetector extends Detector {
    public final BitMatrix image;
    public Object resultPointCallback;

    public QrDetector(BitMatrix image) {
        super(image.bits);
        this.image = image;
    }

    public float calculateModuleSizeOneWay(ResultPoint from, ResultPoint to) {
        com.google.zxing.ResultPoint target = new com.google.zxing.ResultPoint(to.x, to.y);
        return calculateModuleSize(new com.google.zxing.ResultPoint(from.x, from.y), target, target);
    }

    public ResultPoint findAlignmentInRegion(float moduleSize, float allowanceFactor, int x, int y) throws NotFoundException {
        try {
            com.google.zxing.ResultPoint found = findAlignmentInRegion(moduleSize, x, y, allowanceFactor);
            return new ResultPoint(found.getX(), found.getY());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
