// Stand-in for the QR library's PerspectiveTransform: the projective map of the unit square onto four corners.
package app.geometry;

public final class PerspectiveTransform {
    public final float a11, a12, a13, a21, a22, a23, a31, a32, a33;

    public PerspectiveTransform(float a11, float a21, float a31, float a12, float a22, float a32, float a13, float a23, float a33) {
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a21 = a21;
        this.a22 = a22;
        this.a23 = a23;
        this.a31 = a31;
        this.a32 = a32;
        this.a33 = a33;
    }

    // Corners in order: (0,0), (1,0), (1,1), (0,1); x = (a11 u + a21 v + a31) / (a13 u + a23 v + a33), y alike with a12, a22, a32.
    public static PerspectiveTransform squareToQuadrilateral(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        float sx = x0 - x1 + x2 - x3;
        float sy = y0 - y1 + y2 - y3;
        if (sx == 0.0f && sy == 0.0f) {
            return new PerspectiveTransform(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        float denominator = dx1 * dy2 - dx2 * dy1;
        float g = (sx * dy2 - dx2 * sy) / denominator;
        float h = (dx1 * sy - sx * dy1) / denominator;
        return new PerspectiveTransform(x1 - x0 + g * x1, x3 - x0 + h * x3, x0, y1 - y0 + g * y1, y3 - y0 + h * y3, y0, g, h, 1.0f);
    }
}
