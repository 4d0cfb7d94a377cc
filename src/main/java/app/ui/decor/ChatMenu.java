package app.ui.decor;

import app.core.FileView;

public class ChatMenu {
    public final FileView fileView;

    public ChatMenu(FileView fileView) {
        this.fileView = fileView;
    }
}
