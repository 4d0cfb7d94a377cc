/*
 * Holds a file view and a focus flag behind getters; focused starts false and is set directly.
 */
package app.screen;

import app.core.FileView;

public class ChatSource {
    public final FileView fileView;
    public boolean focused;

    public ChatSource(FileView fileView) {
        this.fileView = fileView;
    }

    public FileView fileView() {
        return fileView;
    }

    public boolean isFocused() {
        return focused;
    }
}
