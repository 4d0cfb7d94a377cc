package app.theme;

public class MessageView {
    public boolean closed;
    public boolean animated;

    public void close(boolean animated) {
        this.closed = true;
        this.animated = animated;
    }
}
