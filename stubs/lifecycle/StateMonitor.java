// Stand-in for Play Services' BackgroundDetector: follows the Application's started activities and reports foreground changes.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class StateMonitor implements Application.ActivityLifecycleCallbacks {
    public static final StateMonitor INSTANCE = new StateMonitor();

    private final ArrayList<StateListener> listeners = new ArrayList<>();
    private Application application;
    private int started;

    public static void init(Application application) {
        synchronized (INSTANCE) {
            if (INSTANCE.application != application) {
                application.registerActivityLifecycleCallbacks(INSTANCE);
                INSTANCE.application = application;
            }
        }
    }

    public void register(StateListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean isForeground) {
        ArrayList<StateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (StateListener listener : copy) {
            listener.onStateChanged(isForeground);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This stub reports foreground on the first start and background when started activities
        // reach zero, unlike BackgroundDetector, which uses activity create or resume and
        // onTrimMemory(TRIM_MEMORY_UI_HIDDEN).
        if (started++ == 0) {
            notifyListeners(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            notifyListeners(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
