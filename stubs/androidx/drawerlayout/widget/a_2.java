// Stand-in for AndroidX DrawerLayout's drag callback: the edge gravity, its drag helper and its layout.
package androidx.drawerlayout.widget;

import drag.DragHelper;

public final class a_2 {
    public final int a;
    public final DragHelper b;
    public final DrawerLayout d;

    public a_2(int gravity, DragHelper helper, DrawerLayout layout) {
        this.a = gravity;
        this.b = helper;
        this.d = layout;
    }
}
