/*
 * Hit-tests a point against a region's bounds, treating a null region as a miss.
 */
package graphics;

import app.media.TouchRegion;

public final class TouchRegions {
    public static boolean contains(TouchRegion region, float x, float y) {
        return region != null && region.bounds.contains(x, y);
    }
}
