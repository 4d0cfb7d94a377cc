/*
 * String helpers for phone numbers, URL schemes and stripping accents.
 */
package app.emoji;

import java.util.List;
import java.text.Normalizer;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static String join(String separator, List items) {
        return String.join(separator, items);
    }

    /**
     * Keeps only ASCII digits and restores a leading plus when asked: "+1 (234) 5" with keepPlus
     * gives "+12345".
     */
    public static String normalize(String phone, boolean keepPlus, boolean digitsOnly) {
        String digits = phone.replaceAll("[^0-9]", "");
        return keepPlus && phone.startsWith("+") ? "+" + digits : digits;
    }

    public static String formatLocal(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    /**
     * True only for http or https, in any letter case; a URL without a scheme yields a null scheme
     * and returns false.
     */
    public static boolean isSafeUrl(String url) {
        String scheme = android.net.Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    public static String normalize(String text) {
        // NFKD splits accented letters into base and mark, then the marks are removed, so "é"
        // becomes "e".
        return Normalizer.normalize(text, Normalizer.Form.NFKD).replaceAll("\\p{M}", "");
    }
}
