// Stand-in for the support library's action-menu presenter (renamed library class): holds the menu callback.
package androidx.appcompat.widget;

import menus.MenuCallback;

public class l_2 {
    public MenuCallback Y;
}
