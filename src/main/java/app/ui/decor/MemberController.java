package app.ui.decor;

import app.core.FileView;
import navigation.ChatSource;

public class MemberController extends ChatSource {
    public MemberController(FileView manager) {
        super(manager);
    }
}
