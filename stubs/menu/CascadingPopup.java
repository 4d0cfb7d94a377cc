// Stands in for AndroidX appcompat's CascadingMenuPopup: its hover handler and its showing menus.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public final Handler handler;
    public final List showingMenus = new ArrayList();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
