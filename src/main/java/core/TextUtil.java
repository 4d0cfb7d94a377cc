/*
 * Measures text width with a Paint, giving 0 for null or empty text without calling the paint.
 */
package core;

import android.graphics.Paint;

public final class TextUtil {
    public static float measureText(String text, Paint paint) {
        return text == null || text.isEmpty() ? 0f : paint.measureText(text);
    }
}
