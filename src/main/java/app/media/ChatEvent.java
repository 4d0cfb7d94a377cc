package app.media;

public class ChatEvent {
    public final ImageRequest request;
    public boolean cancelled;
    public String path;

    public ChatEvent(ImageRequest request) {
        this.request = request;
    }

    public void onLoaded(String path) {
        this.path = path;
    }
}
