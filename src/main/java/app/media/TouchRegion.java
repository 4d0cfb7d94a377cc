/*
 * Holds a mutable float rectangle, all zeros at the start.
 */
package app.media;

import android.graphics.RectF;

public class TouchRegion {
    public final RectF bounds = new RectF();
}
