/*
 * Wraps one untyped adapter reference, fixed at construction.
 */
package items;

public class MediaItem {
    public final Object adapter;

    public MediaItem(Object adapter) {
        this.adapter = adapter;
    }
}
