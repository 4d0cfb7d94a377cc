// Stands in for AndroidX ViewCompat.
package insets;

import android.view.View;

public final class ViewSupport {
    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
