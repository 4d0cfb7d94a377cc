// Stand-in for Play Services' class-loader factory of API 29 and up: a delegate-last loader over the loader's path.
package dynamite.loader;

import dalvik.system.DelegateLastClassLoader;

public final class LoaderFactory {
    public static void prepare() {
    }

    public static ClassLoader create(String path, ClassLoader parent) {
        return new DelegateLastClassLoader(path, parent);
    }
}
