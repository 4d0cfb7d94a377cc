/*
 * Wraps an anti-aliased text paint set to the regular typeface.
 */
package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import app.emoji.DensityUtils;
import app.emoji.TypefacePaints;

public class TextPainter {
    public final TypefacePaints paints;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextPainter(TypefacePaints paints) {
        this.paints = paints;
        paint.setTypeface(paints.regularTypeface);
    }

    /**
     * With exact false the size is converted through DensityUtils.dp first; with exact true it is
     * applied unchanged.
     */
    public void setTextSize(float size, boolean exact) {
        paint.setTextSize(exact ? size : DensityUtils.dp(size));
    }
}
