package app.media;

public class FileHolder extends FlaggedItem {
}
