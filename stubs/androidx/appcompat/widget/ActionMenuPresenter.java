// Stand-in for the support library's action-menu presenter (renamed library class): holds the menu callback and shows the overflow menu.
package androidx.appcompat.widget;

import menus.MenuCallback;

public class ActionMenuPresenter {
    public MenuCallback callback;
    public boolean overflowShown;

    public boolean showOverflowMenu() {
        this.overflowShown = true;
        return true;
    }
}
