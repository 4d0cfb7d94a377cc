// Stand-in for the QR library's FinderPattern: a finder center with its module size and how often it was seen.
package app.barcode.detector;

import com.google.zxing.ResultPoint;

public final class FinderPattern extends ResultPoint {
    public final float estimatedModuleSize;
    public final int count;

    public FinderPattern(float x, float y, float estimatedModuleSize, int count) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
        this.count = count;
    }
}
