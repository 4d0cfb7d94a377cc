package app.camera;

/**
 * Small helpers on enum values.
 */
public final class MathUtil {
    public static int ordinalOf(Object value) {
        return ((Enum) value).ordinal();
    }

    public static String nameOf(Object value) {
        return ((Enum) value).name();
    }

    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /** base plus factor times the span from b to a. */
    public static float blend(float a, float b, float factor, float base) {
        return base + factor * (a - b);
    }
}
