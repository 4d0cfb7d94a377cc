// Stands in for Kotlin's String.startsWith(prefix, ignoreCase).
package app.text;

public final class StringChecks {
  private StringChecks() {
  }

  public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
    return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
  }
}
