/*
 * Null-safe emptiness check and an ASCII digit test.
 */
package util;

public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
