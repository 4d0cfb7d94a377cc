/*
 * Static color helpers for text.
 */
package app.text;

import app.detection.ColorResolver;
import app.theme.ColorSet;

public final class ColorSetDefaults {
    private ColorSetDefaults() {
    }

    public static int highlightColor() {
        return ColorResolver.color(28);
    }

    /**
     * Background goes in the high 32 bits and text in the low 32; masking stops a negative text
     * color's sign bits from overwriting the high half.
     */
    public static long complexColor(ColorSet set, boolean pressed) {
        return (long) set.backgroundColor(pressed) << 32 | (set.textColor() & 0xFFFFFFFFL);
    }
}
