package util;

import app.detection.ColorConverter;

/**
 * Colours of the current theme by colour id: 5 fill, 21 text, 23 secondary text, 33 and 35 icons,
 * 360 white icons.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorId) {
        return ColorConverter.getColor(colorId);
    }

    public static int getTextColor() {
        return getColor(21);
    }

    public static int getSecondaryTextColor() {
        return getColor(23);
    }
}
