package app.media;

public interface FlaggedItem {
    boolean isFlagged();
}
