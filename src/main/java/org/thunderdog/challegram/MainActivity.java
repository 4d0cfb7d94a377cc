/*
 * An Activity that records its lifecycle in the static bit set stateFlags. On creation it also
 * selects account 0 on the global state, creates one shared LifecycleMonitor and runs a task. Bit
 * 1 is set from onCreate until onDestroy, and bit 2 from onResume until onPause.
 */
package org.thunderdog.challegram;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.Executors;

import app.core.GlobalState;
import app.media2.TaskRunnable;
import appcheck.LifecycleMonitor;
import appcheck.TokenSettings;

public class MainActivity extends Activity {
    public static final int FLAG_CREATED = 1;
    public static final int FLAG_RESUMED = 2;

    public static int stateFlags;
    public static LifecycleMonitor appCheckMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateFlags |= FLAG_CREATED;
        GlobalState.instance().account(0);
        // The monitor is static and built only once, so later activity instances keep the first
        // monitor along with the Activity it was given.
        if (appCheckMonitor == null) {
            appCheckMonitor = new LifecycleMonitor(this, new TokenSettings(), Executors.newSingleThreadExecutor(), Executors.newSingleThreadScheduledExecutor());
        }
        new TaskRunnable(6, this).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateFlags |= FLAG_RESUMED;
    }

    @Override
    protected void onPause() {
        stateFlags &= ~FLAG_RESUMED;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stateFlags &= ~FLAG_CREATED;
        super.onDestroy();
    }
}
