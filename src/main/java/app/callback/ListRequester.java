package app.callback;

import app.core.FileView;

public class ListRequester extends ListController {
    public ListRequester(FileView tdlib) {
        super(tdlib);
    }
}
