// Stand-in for the string concatenation helper the shrinker left (renamed library code).
package strings;

public final class Strings {
    private Strings() {
    }

    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
