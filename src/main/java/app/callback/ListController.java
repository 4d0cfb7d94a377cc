/*
 * Holds a client and a raw list of items; setItems replaces the list reference without copying it.
 */
package app.callback;

import java.util.List;

import app.core.FileView;

public class ListController {
    public final FileView tdlib;
    public List items;

    public ListController(FileView tdlib) {
        this.tdlib = tdlib;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
