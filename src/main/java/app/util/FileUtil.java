/*
 * Null-safe text helpers: an emptiness check, integer parsing with a fallback, and string
 * equality.
 */
package app.util;

public final class FileUtil {
  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }

  public static int parseInt(int defaultValue, String text) {
    // Null or non-numeric text throws NumberFormatException, so both give defaultValue;
    // parseInt(5, "x") returns 5.
    try {
      return Integer.parseInt(text);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public static boolean equal(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }
}
