package app.emoji;

import java.util.List;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static String join(String separator, List items) {
        return String.join(separator, items);
    }
}
