package app.media;

/**
 * An item with flag bits.
 */
public class FlaggedItem {
    public int flags;
}
