// Stand-in for the QR library's ResultPoint: a point found in an image.
package app.barcode;

public class ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(ResultPoint a, ResultPoint b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
