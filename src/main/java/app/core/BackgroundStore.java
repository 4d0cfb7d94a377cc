/*
 * Holds a context and two int-keyed sparse arrays of raw lists, named store and cache.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

import java.util.List;

public class BackgroundStore {
    public final Context context;
    public final SparseArray<List> store = new SparseArray<>();
    public final SparseArray<List> cache = new SparseArray<>();

    public BackgroundStore(Context context) {
        this.context = context;
    }
}
