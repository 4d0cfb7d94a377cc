// Stand-in for Play Services' holder of the shared dynamite V2 class loader.
package com.google.android.gms.dynamite;

public final class DynamiteModule {
    public static final class DynamiteLoaderClassLoader {
        public static ClassLoader sClassLoader;
    }
}
