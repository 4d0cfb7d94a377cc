/*
 * Checks that the manifest's launcher intent resolves to MainActivity. It then drives MainActivity
 * through its whole lifecycle in Robolectric, expects the created and resumed bits of the static
 * stateFlags, a registered app check monitor, and an is_emulator preference that is false. After
 * pause, stop and destroy, the flags must be 0 and the activity destroyed. Diagnostic state is
 * printed before the assertions.
 */
package org.thunderdog.challegram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import app.core.GlobalState;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void launcherStartsTheAppThroughItsLifecycle() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolution uses the manifest's intent filters, and the first match must be MainActivity.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        // setup runs create, start, postCreate and resume, then makes the activity visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A missing preference counts as false.
        boolean emulator = AppSettings.instance().prefs.getBoolean("is_emulator", false);
        // This is printed before the assertions, so the state shows even when one of them fails.
        System.out.println("MainActivity: created=" + ((MainActivity.stateFlags & MainActivity.FLAG_CREATED) != 0)
                + ", resumed=" + ((MainActivity.stateFlags & MainActivity.FLAG_RESUMED) != 0)
                + ", stateFlags=" + MainActivity.stateFlags
                + ", account 0 session=" + (GlobalState.instance().account(0).client() != null)
                + ", app check registered=" + (MainActivity.appCheckMonitor != null)
                + ", is_emulator=" + emulator
                + ", emulatorDetected=" + GlobalState.instance().emulatorDetected);
        // Exactly these two bits must be set and no others.
        assertEquals(MainActivity.FLAG_CREATED | MainActivity.FLAG_RESUMED, MainActivity.stateFlags);
        assertNotNull(MainActivity.appCheckMonitor);
        assertFalse(emulator);

        // stateFlags is static, so tearing down in lifecycle order has to return it to 0, or the
        // next test would see leftover bits.
        controller.pause().stop().destroy();
        System.out.println("MainActivity after finish: stateFlags=" + MainActivity.stateFlags);
        assertEquals(0, MainActivity.stateFlags);
        assertTrue(activity.isDestroyed());
    }
}
