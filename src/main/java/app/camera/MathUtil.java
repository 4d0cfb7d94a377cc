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
}
