// Stand-in for AndroidX core's ViewCompat.postOnAnimation.
package compat;

import android.view.View;

public final class ViewPoster {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
