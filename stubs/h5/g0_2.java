// Stand-in for the media player's platform utilities (renamed library class): the SDK level.
package h5;

import android.os.Build;

public final class g0_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
