/*
 * Reports whether the device's smallest screen width is at least 600 dp.
 */
package platform;

import android.content.res.Resources;

/**
 * Facts about the device.
 */
public final class Platform {
    public static boolean isLargeScreen() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
