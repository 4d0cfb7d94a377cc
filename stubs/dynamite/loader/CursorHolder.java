// Stand-in for Play Services' per-thread holder of the module-version cursor.
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
