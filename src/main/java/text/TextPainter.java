package text;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.emoji.DensityUtils;

/**
 * Draws text in one typeface at a size given in dp.
 */
public final class TextPainter {
    public final TextPaint paint = new TextPaint(5);
    public float size;

    public TextPainter(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setSize(float size, boolean force) {
        if (!force && this.size == size) return;
        this.size = size;
        paint.setTextSize(DensityUtils.dp(size));
    }
}
