// Stand-in for the support library's typeface helper (renamed library class): the implementation, the uid and the cache.
package fonts;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;
import app.media.MultiAdapter;

public final class TypefaceCompat {
    public static final MultiAdapter impl = new MultiAdapter(0);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
