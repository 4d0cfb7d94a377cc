// Stand-in for the camera library's session opener thread (renamed class).
package camera;

public class CameraThread {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
