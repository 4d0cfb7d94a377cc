/*
 * Keeps header and item lists with a DataSetObservable, and reports inserts to observers as a
 * general data change.
 */
package app.list;

import android.database.DataSetObservable;
import java.util.ArrayList;

/**
 * Category rows below header rows; observers are told of inserts.
 */
public class CategoryAdapter {
    public final ArrayList headers = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * The visibleOnly flag is ignored, so all headers are counted.
     */
    public int headerCount(boolean visibleOnly) {
        return headers.size();
    }

    /**
     * The position is not passed on; observers get only a general onChanged.
     */
    public void notifyInserted(int position) {
        observable.notifyChanged();
    }
}
