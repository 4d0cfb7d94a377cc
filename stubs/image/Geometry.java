// Stand-in for CameraX's transform helpers: the unit rectangle.
package image;

import android.graphics.RectF;

public final class Geometry {
    public static final RectF UNIT_RECT = new RectF(0, 0, 1, 1);
}
