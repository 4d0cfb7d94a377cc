/*
 * Pairs an image request with a cancelled flag and the path stored once onLoaded is called.
 */
package app.media;

public class ImageLoadEvent {
    public final ImageRequest request;
    public boolean cancelled;
    public String path;

    public ImageLoadEvent(ImageRequest request) {
        this.request = request;
    }

    public void onLoaded(String path) {
        this.path = path;
    }
}
