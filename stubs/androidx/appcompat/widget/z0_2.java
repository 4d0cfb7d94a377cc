// Stands in for AndroidX appcompat's MenuItemHoverListener (renamed library interface).
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface z0_2 {
    void l(MenuModel menu, MenuEntry item);

    void g(MenuModel menu, MenuItem item);
}
