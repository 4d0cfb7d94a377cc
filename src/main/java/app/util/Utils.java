/*
 * Checks whether a rotation in degrees is 90 or 270, and whether a named class can be loaded.
 */
package app.util;

public final class Utils {
    public static boolean isSideways(int rotation) {
        return rotation == 90 || rotation == 270;
    }

    public static boolean isSupported(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
