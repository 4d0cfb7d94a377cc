// Stand-in for the camera library's closeable image handle (camera host).
package app.camera3;

public interface ProxyHandle {
    void close();
}
