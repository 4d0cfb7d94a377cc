// Stand-in for the obfuscated string helpers of the Kotlin standard library: contains, optionally ignoring case.
package xa;

import java.util.Locale;

public final class i_2 {
  public static boolean j(String text, String other, boolean ignoreCase) {
    return ignoreCase ? text.toLowerCase(Locale.ROOT).contains(other.toLowerCase(Locale.ROOT)) : text.contains(other);
  }
}
