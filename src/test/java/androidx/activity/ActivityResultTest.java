/*
 * Checks ActivityResultRegistry.dispatchResult. An unknown request code stores nothing and returns
 * false. A known code stores an ActivityResult under its key and drops the stale parsed result. A
 * second test checks that the empty PackageInfo flags carry the value 0.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    @Test
    public void resultIsKeptUnderTheKeyOfItsRequestCode() {
        ActivityResultRegistry registry = new ActivityResultRegistry();
        // Request code 7 maps to "pick". The stale parsed value must disappear once a fresh raw
        // result arrives.
        registry.rcToKey.put(7, "pick");
        registry.parsedPendingResults.put("pick", "stale");
        Intent data = new Intent("picked");

        // Code 8 has no key, so dispatch fails and nothing is kept.
        assertFalse(registry.dispatchResult(8, Activity.RESULT_OK, data));
        assertTrue(registry.pendingResults.isEmpty());
        assertTrue(registry.dispatchResult(7, Activity.RESULT_OK, data));
        ActivityResult result = registry.pendingResults.getParcelable("pick");
        assertEquals(Activity.RESULT_OK, result.resultCode);
        // The stored result carries the same resultCode and intent action that were dispatched.
        assertEquals("picked", result.data.getAction());
        assertFalse(registry.parsedPendingResults.containsKey("pick"));
    }

    @Test
    public void packageInfoFlagsAskForNoOptionalFields() {
        assertEquals(0L, Api33Impl.emptyPackageInfoFlags().getValue());
    }
}
