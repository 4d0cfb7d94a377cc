package app.core;

public class ChatOpener {
    public FileView fileView;
}
