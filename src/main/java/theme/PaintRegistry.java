package theme;

import android.graphics.Paint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The theme colour id that each paint follows.
 */
public final class PaintRegistry {
    private static final Map<Paint, Integer> paints = new WeakHashMap<>();

    private PaintRegistry() {
    }

    public static synchronized void bind(Paint paint, int colorId) {
        paints.put(paint, colorId);
    }
}
