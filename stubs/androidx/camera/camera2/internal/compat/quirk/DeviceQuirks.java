// Stand-in for the camera library's device quirk registry (renamed library class): the quirk of a type that this device has, or null.
package androidx.camera.camera2.internal.compat.quirk;

import java.util.HashMap;
import java.util.Map;

public final class DeviceQuirks {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private DeviceQuirks() {
    }

    public static Object get(Class<?> type) {
        return quirks.get(type);
    }
}
