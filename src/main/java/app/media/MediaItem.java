package app.media;

/**
 * A dialog over a list: its adapter.
 */
public class MediaItem {
    public final Object adapter;

    public MediaItem(Object adapter) {
        this.adapter = adapter;
    }
}
