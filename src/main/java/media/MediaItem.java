/*
 * Holds an untyped reference to a message view.
 */
package media;

public class MediaItem {
    public Object messageView;
}
