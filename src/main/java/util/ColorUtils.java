package util;

import app.palette.Theme;

/**
 * Colours of the current theme by colour id: 5 fill, 21 text, 23 secondary text, 33 and 35 icons,
 * 360 white icons.
 */
public final class ColorUtils {
    public static final Theme theme = new Theme();

    static {
        theme.colors.put(5, 0xFFFFFFFF);
        theme.colors.put(21, 0xFF000000);
        theme.colors.put(23, 0xFF8A8A8A);
        theme.colors.put(33, 0xFF8A8A8A);
        theme.colors.put(35, 0xFF4A90E2);
        theme.colors.put(360, 0xFFFFFFFF);
    }

    private ColorUtils() {
    }

    public static int getColor(int colorId) {
        return theme.getColor(colorId);
    }

    public static int getTextColor() {
        return getColor(21);
    }

    public static int getSecondaryTextColor() {
        return getColor(23);
    }
}
