/*
 * Formats with Locale.US so digits and decimal separators do not follow the device locale.
 */
package format;

public final class TextFormat {
    public static String format(String format, Object[] args) {
        return String.format(java.util.Locale.US, format, args);
    }
}
