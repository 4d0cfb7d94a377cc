// Stand-in for Play Services' Preconditions: argument checks that throw on a bad value.
package base;

public final class CanvasUtil {
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static Object requireNonNull(Object reference) {
        return checkNotNull(reference);
    }
}
