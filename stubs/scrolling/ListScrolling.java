// Stand-in for AndroidX core's ListViewCompat.
package scrolling;

import android.widget.ListView;

public final class ListScrolling {
    public static void scrollListBy(ListView list, int delta) {
        list.scrollListBy(delta);
    }
}
