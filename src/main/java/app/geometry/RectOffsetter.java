package app.geometry;

import android.graphics.RectF;

/**
 * Moves a rectangle.
 */
public interface RectOffsetter {
    void offsetRect(RectF rect);
}
