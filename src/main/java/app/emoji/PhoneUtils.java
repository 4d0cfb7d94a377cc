package app.emoji;

import java.util.List;
import java.text.Normalizer;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static String join(String separator, List items) {
        return String.join(separator, items);
    }

    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKD).replaceAll("\\p{M}", "");
    }
}
