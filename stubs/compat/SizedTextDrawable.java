// Stand-in for AndroidX core's ViewCompat animator map, read and never used.
package compat;

import java.util.WeakHashMap;

public final class SizedTextDrawable {
    public static WeakHashMap cache;
}
