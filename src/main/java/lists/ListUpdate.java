/*
 * A Runnable that stores a controller, a kind and a list, so that running it later passes the list
 * to the controller's setItems.
 */
package lists;

import java.util.List;

import app.callback.ListController;

public final class ListUpdate implements Runnable {
    public final ListController controller;
    public final int kind;
    public final List items;

    public ListUpdate(ListController controller, int kind, List items) {
        this.controller = controller;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void run() {
        controller.setItems(items);
    }
}
