// Stand-in for Play Services' path class loader of releases before API 29, taking the parent first.
package dynamite.loader;

public final class PathClassLoader extends dalvik.system.PathClassLoader {
    public PathClassLoader(ClassLoader parent, String path) {
        super(path, parent);
    }
}
