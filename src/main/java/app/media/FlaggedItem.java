package app.media;

/**
 * An item with flag bits; it counts as flagged while any bit is set.
 */
public class FlaggedItem {
    public int flags;

    public boolean isFlagged() {
        return flags != 0;
    }
}
