// Stand-in for the compat library's drawable calls of API 23 (renamed library class).
package drawable;

import android.graphics.drawable.Drawable;

public final class DrawableApi23 {
    private DrawableApi23() {
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
