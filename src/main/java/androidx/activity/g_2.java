package androidx.activity;

import android.content.pm.PackageManager;

public abstract class g_2 {
    /**
     * Flags value 0 asks for no optional package info fields.
     */
    public static PackageManager.PackageInfoFlags c() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
