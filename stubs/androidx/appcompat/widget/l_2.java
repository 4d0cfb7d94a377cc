// Stand-in for the support library's action-menu presenter (renamed library class): holds the menu callback and shows the overflow menu.
package androidx.appcompat.widget;

import menus.MenuCallback;

public class l_2 {
    public MenuCallback Y;
    public boolean overflowShown;

    public boolean m() {
        this.overflowShown = true;
        return true;
    }
}
