// Stand-in for Play Services' DynamiteModule state and its reach into the Play Services app, which is not rebuilt: it is there when its package is installed, and it holds no module.
package dynamite.loader;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ModuleRegistry {
    public static final String PACKAGE = "com.google.android.gms";
    public static Boolean useV2Loader;
    public static boolean preferV2;
    public static String loaderVersion;
    public static ClassLoader classLoader;
    public static final ThreadLocal cursorHolder = new ThreadLocal();
    public static final ThreadLocal<Long> timeHolder = ThreadLocal.withInitial(() -> 0L);

    public static void setClassLoader(ClassLoader loader) throws LoadException {
        classLoader = loader;
    }

    public static boolean isLoaderAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean enabled, boolean probe) throws LoadException {
        if (!isLoaderAvailable(context)) {
            throw new LoadException("Play Services is not installed");
        }
        return 0;
    }

    public static DynamiteLoaderProxy getLoaderProxy(Context context) {
        return isLoaderAvailable(context) ? new DynamiteLoaderProxy(new PlayServicesLoader()) : null;
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }
}
