package app.function;

import app.ui.decor.ClickEvent;

/**
 * Tells the view type of a list item.
 */
public interface Selectable {
    int resolveViewType(ClickEvent clickEvent);
}
