/*
 * Covers two App Check pieces on Robolectric. AppCheckStore opens a per-app SharedPreferences file
 * through its storage holder and reuses it on later gets. LifecycleMonitor calls its refresh
 * callback when the app comes to the foreground.
 */
package appcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppCheckTest {

    @Test
    public void storeOpensThePreferencesNamedAfterTheAppOnce() {
        Context context = RuntimeEnvironment.getApplication();
        AppCheckStore store = new AppCheckStore(context, "x");
        // The holder yields the preferences file named with the fixed store prefix plus the app
        // name "x", and a second get returns the same instance.
        SharedPreferences prefs = (SharedPreferences) store.storage.get();
        prefs.edit().putString("token", "t").commit();
        assertEquals("t", context.getSharedPreferences("com.google.firebase.appcheck.store.x", Context.MODE_PRIVATE).getString("token", null));
        assertSame(prefs, store.storage.get());
    }

    @Test
    public void comingToTheForegroundRefreshesTheToken() {
        List<Runnable> refreshes = new ArrayList<>();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            // The monitor is not kept in a variable; the test only watches the refreshes list,
            // which collects each Runnable handed to the callback.
            new LifecycleMonitor(RuntimeEnvironment.getApplication(), new TokenSettings(), refreshes::add, executor);
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            assertEquals(1, refreshes.size());
            // Pausing and stopping the only activity adds no refresh, and the next start counts as
            // a return to the foreground, adding the second.
            activity.pause().stop();
            assertEquals(1, refreshes.size());
            activity.start();
            assertEquals(2, refreshes.size());
        } finally {
            // Shuts the executor down even when an assertion fails, so its thread does not outlive
            // the test.
            executor.shutdown();
        }
    }
}
