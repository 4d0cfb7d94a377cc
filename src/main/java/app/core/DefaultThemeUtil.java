/*
 * scaledSize adds step times sizeMode and rounds, so 14.4 + 2*1 gives 16.
 */
package app.core;

public final class DefaultThemeUtil {
    private DefaultThemeUtil() {
    }

    public static int scaledSize(float size, int step, int sizeMode) {
        return Math.round(size + step * sizeMode);
    }
}
