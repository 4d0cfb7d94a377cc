// Stand-in for the QR library's FinderPatternFinder: ZXing's cross checks, with the centers found kept as a list the caller reads.
package app.barcode.detector;

import app.barcode.common.BitMatrix;

import java.util.ArrayList;
import java.util.Comparator;

public final class FinderPatternFinder extends com.google.zxing.qrcode.detector.FinderPatternFinder {
    public static final Comparator MODULE_SIZE_COMPARATOR =
            (a, b) -> Float.compare(((FinderPattern) a).estimatedModuleSize, ((FinderPattern) b).estimatedModuleSize);
    /**
     * A copy rebuilt on each call, so changes to it don't reach the finder's own centers, as they
     * would with ZXing's field.
     */
    public final ArrayList possibleCenters = new ArrayList();
    /**
     * Never set here; ZXing's own flag inside the superclass is separate.
     */
    public boolean hasSkipped;

    public FinderPatternFinder(BitMatrix image) {
        super(image.bits);
    }

    public static boolean foundPatternCross(int[] stateCount) {
        return com.google.zxing.qrcode.detector.FinderPatternFinder.foundPatternCross(stateCount);
    }

    public static double squaredDistance(FinderPattern a, FinderPattern b) {
        double dx = a.getX() - b.getX();
        double dy = a.getY() - b.getY();
        return dx * dx + dy * dy;
    }

    public boolean handlePossibleCenter(int row, int column, int[] stateCount) {
        boolean found = handlePossibleCenter(stateCount, row, column);
        this.possibleCenters.clear();
        for (com.google.zxing.qrcode.detector.FinderPattern center : getPossibleCenters()) {
            this.possibleCenters.add(new FinderPattern(center.getX(), center.getY(), center.getEstimatedModuleSize(), center.getCount()));
        }
        return found;
    }

    // True once three or more centers were seen at least twice and their module sizes agree within 5 % of their total.
    public boolean haveMultiplyConfirmedCenters() {
        int confirmed = 0;
        float total = 0.0f;
        for (Object center : this.possibleCenters) {
            if (((FinderPattern) center).count >= 2) {
                confirmed++;
                total += ((FinderPattern) center).estimatedModuleSize;
            }
        }
        if (confirmed < 3) {
            return false;
        }
        float average = total / this.possibleCenters.size();
        float deviation = 0.0f;
        for (Object center : this.possibleCenters) {
            deviation += Math.abs(((FinderPattern) center).estimatedModuleSize - average);
        }
        return deviation <= 0.05f * total;
    }
}
