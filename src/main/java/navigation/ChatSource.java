package navigation;

import app.core.FileView;

public class ChatSource {
    public final FileView manager;

    public ChatSource(FileView manager) {
        this.manager = manager;
    }
}
