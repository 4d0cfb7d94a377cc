/*
 * Keeps maps between request codes and string keys and holds activity results for later delivery.
 * dispatchResult looks up the request code's key in rcToKey, drops any parsed result held for that
 * key in parsedPendingResults, and stores a new ActivityResult in the pendingResults Bundle. A
 * later result for the same key replaces an earlier one there.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import common.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class ActivityResultRegistry {
    public Random random = new Random();
    public final HashMap rcToKey = new HashMap();
    public final HashMap keyToRc = new HashMap();
    public ArrayList launchedKeys = new ArrayList();
    public final transient HashMap keyToCallback = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    public ActivityResultRegistry() {
        new HashMap();
    }

    /**
     * Returns false for an unknown request code. Otherwise the result is stored in pendingResults
     * under the registered key, and that key's parsedPendingResults entry is removed.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // The code is boxed to match the map's Integer keys. A code that was never put into
        // rcToKey gives null.
        String key = (String) this.rcToKey.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        Values.consume(this.keyToCallback.get(key));
        this.parsedPendingResults.remove(key);
        androidx.activity.result.ActivityResult value = new androidx.activity.result.ActivityResult(data, resultCode);
        this.pendingResults.putParcelable(key, value);
        return true;
    }
}
