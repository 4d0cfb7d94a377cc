// Stands in for Kotlin's String.startsWith(prefix, ignoreCase), renamed.
package text;

public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
