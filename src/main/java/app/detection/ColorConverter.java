/*
 * Exposes ColorResolver lookups through named accessors, each bound to a fixed colour id, plus a
 * float scale read from the current scheme.
 */
package app.detection;

public final class ColorConverter {
    /**
     * Builds the exception without throwing it, so callers throw it themselves; value 3 with name
     * "mode" gives the message "mode == 3".
     */
    public static IllegalArgumentException illegalValue(int value, String name) {
        return new IllegalArgumentException(name + " == " + value);
    }

    public static int getColor(int colorId) {
        return ColorResolver.color(colorId);
    }

    /**
     * Reads the scale straight from the scheme; palette overrides and the theme map are not
     * consulted.
     */
    public static float getFloat(int role) {
        return ColorResolver.scheme.getScale(role);
    }

    public static float getShadowAlpha() {
        return getFloat(1);
    }

    public static int getTextColor() {
        return getColor(21);
    }

    public static int getLabelColor() {
        return getColor(25);
    }

    public static int getFillColor() {
        return getColor(1);
    }

    public static int activeColor() {
        return getColor(34);
    }

    public static int iconColor() {
        return getColor(33);
    }

    public static int textColor() {
        return getTextColor();
    }

    public static int headerTextColor() {
        return getColor(139);
    }
}
