package app.photo;

/**
 * Handles photo captures for a camera controller.
 */
public class PhotoCaptureHandler {
    public static class Controller {
        public boolean capturing;

        public void setCapturing(boolean capturing) {
            this.capturing = capturing;
        }
    }

    public final Controller controller = new Controller();
}
