/*
 * Replaces its row list wholesale and signals the observable.
 */
package app.ui.decor;

import android.database.DataSetObservable;
import java.util.ArrayList;

/**
 * The rows of a list; observers are told when rows change.
 */
public class ItemsAdapter {
    public final ArrayList items = new ArrayList();
    public final DataSetObservable observable = new DataSetObservable();

    public void setItems(ArrayList newItems) {
        items.clear();
        // A null list just empties the rows; observers are still notified.
        if (newItems != null) {
            items.addAll(newItems);
        }
        observable.notifyChanged();
    }

    /**
     * Any range insert is reported to observers as one whole-data change.
     */
    public void notifyRangeInserted(int start, int count) {
        observable.notifyChanged();
    }
}
