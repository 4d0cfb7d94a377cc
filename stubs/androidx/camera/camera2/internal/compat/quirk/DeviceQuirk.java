// Stand-in for a camera device quirk (renamed library class).
package androidx.camera.camera2.internal.compat.quirk;

public class DeviceQuirk {
}
