/*
 * Static helpers that wrap a view type in a new ClickEvent and either append it to the given list
 * or insert it at an index.
 */
package listutil;

import java.util.List;

import app.ui.decor.ClickEvent;

public final class Strings {
    private Strings() {
    }

    public static void addItem(int viewType, List items) {
        items.add(new ClickEvent(viewType));
    }

    public static void insertItem(int viewType, List items, int index) {
        items.add(index, new ClickEvent(viewType));
    }
}
