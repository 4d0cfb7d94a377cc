/*
 * Resolves theme colours: per-instance overrides in a sparse array fall back to ColorResolver, and
 * static helpers map text and link colour sets to colours, ids and keys.
 */
package app.palette;

import app.detection.ColorResolver;

public class Theme {
    public final android.util.SparseIntArray colors = new android.util.SparseIntArray();

    public int getColor(int colorId) {
        // An override wins when present; the ColorResolver fallback is computed either way.
        return colors.get(colorId, ColorResolver.color(colorId));
    }

    public static int textColor(theme.TextColorSet set) {
        return ColorResolver.color(set.textColorId());
    }

    public static util.ColorSource colorSource(theme.TextColorSet set) {
        return set.customColorSource();
    }

    public static int outlineColor(theme.TextColorSet set, boolean pressed) {
        int colorId = set.outlineColorId(pressed);
        // Colour id 0 means no outline and gives colour 0.
        return colorId != 0 ? ColorResolver.color(colorId) : 0;
    }

    public static long colorSetKey(theme.LinkColorSet set, boolean pressed) {
        // Packs the text colour id into the high 32 bits and the link id into the low 32 bits:
        // text 5 with link 7 gives 21474836487; pressed plays no part.
        return (long) set.textColorId() << 32 | set.linkColorId();
    }

    public static int plainBackgroundColor() {
        // Always 0, which as an ARGB colour is fully transparent.
        return 0;
    }

    public static int codeBackgroundColor() {
        return ColorResolver.color(331);
    }

    public static int highlightColorId(theme.LinkColorSet set, boolean pressed) {
        return set.linkHighlightColorId();
    }

    public static int linkColor(theme.LinkColorSet set) {
        return ColorResolver.color(set.linkColorId());
    }

    public static int highlightColor(theme.TextColorSet set, boolean pressed) {
        return ColorResolver.color(set.highlightColorId(pressed));
    }

    public static int clickableTextColor(theme.LinkColorSet set, boolean pressed) {
        return set.linkColor();
    }
}
