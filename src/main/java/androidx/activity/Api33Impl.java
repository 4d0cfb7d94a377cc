/*
 * Builds PackageInfoFlags with no flags set, from a zero flag value.
 */
package androidx.activity;

import android.content.pm.PackageManager;

public abstract class Api33Impl {
    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
