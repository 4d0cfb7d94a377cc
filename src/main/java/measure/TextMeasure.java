/*
 * Measures the drawn width of a text with a TextPaint, giving 0 when the text is null.
 */
package measure;

import android.text.TextPaint;

public final class TextMeasure {
    private TextMeasure() {
    }

    public static float measureWidth(CharSequence text, TextPaint paint) {
        return text == null ? 0f : paint.measureText(text, 0, text.length());
    }
}
