// Stand-in for AndroidX core's ViewCompat: postOnAnimation and fitsSystemWindows.
package compat;

import android.view.View;

public final class ViewCompat {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
