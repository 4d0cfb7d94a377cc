// Stand-in for the camera library's device quirk registry (renamed library class): the quirk of a type that this device has, or null.
package t;

import java.util.HashMap;
import java.util.Map;

public final class j_2 {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private j_2() {
    }

    public static Object a(Class<?> type) {
        return quirks.get(type);
    }
}
