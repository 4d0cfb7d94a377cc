/*
 * A tab title with its measured pixel width. A null title marks the section as non-text, and it
 * then measures to width 0.
 */
package navigation;

import android.text.TextPaint;

public class TabSection {
    public final String title;
    public final boolean text;
    public int width;

    public TabSection(String title) {
        this.title = title;
        this.text = title != null;
    }

    public void measure(TextPaint paint) {
        // The width is rounded up, so a measured 40.2 px gives a width of 41.
        width = text ? (int) Math.ceil(paint.measureText(title)) : 0;
    }
}
