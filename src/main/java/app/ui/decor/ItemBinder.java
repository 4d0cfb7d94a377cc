package app.ui.decor;

import app.view.ItemContainer;

/**
 * Binds a list item to its view.
 */
public interface ItemBinder {
    void bindItem(ClickEvent item, ItemContainer container, boolean isUpdate);
}
