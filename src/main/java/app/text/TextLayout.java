/*
 * Holds text with its painter and builds an ellipsized StaticLayout of it for a given width.
 */
package app.text;

import android.text.StaticLayout;
import android.text.TextUtils;

import java.util.List;

public class TextLayout {
    public final String text;
    public final TextPainter painter;
    public final Runnable listener;
    public List<String> entities;
    public Object linkTarget;
    public int maxLines = Integer.MAX_VALUE;
    public StaticLayout layout;

    public TextLayout(String text, TextPainter painter, Runnable listener) {
        this.text = text;
        this.painter = painter;
        this.listener = listener;
    }

    /**
     * Negative widths are clamped to 0; text past maxLines is cut with an ellipsis at the end, and
     * with the default Integer.MAX_VALUE no lines are dropped.
     */
    public void layout(int width) {
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), painter.paint, Math.max(width, 0))
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build();
    }
}
