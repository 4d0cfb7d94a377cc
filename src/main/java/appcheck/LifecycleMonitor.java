/*
 * Ties token refreshing to app state changes. The constructor checks its arguments and builds a
 * TokenRefresher from the settings and both executors. It then sets up the process-wide
 * StateMonitor with the application context and registers a ForegroundListener with it, so each
 * true state that is reported triggers a refresh.
 */
package appcheck;

import android.app.Application;
import android.content.Context;

import base.CanvasUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import lifecycle.StateListener;
import lifecycle.StateMonitor;

/** Registers a listener that runs the token refresher on app state changes. */
public final class LifecycleMonitor {

	public volatile long lastRefresh;

	public LifecycleMonitor(Context context, TokenSettings settings,
			Executor liteExecutor, ScheduledExecutorService executor) {

		CanvasUtil.checkNotNull(context);
		CanvasUtil.checkNotNull(settings);

		lastRefresh = -1;

		TokenRefresher refresher = new TokenRefresher(settings, liteExecutor, executor);
		com.google.android.gms.internal.mlkit_language_id.i_2 lifecycleNotifier = new com.google.android.gms.internal.mlkit_language_id.i_2();
		// init has to run before INSTANCE is used two lines down. The cast means a Context whose
		// application context is not an Application fails here with a ClassCastException.
		StateMonitor.init((Application) context.getApplicationContext());
		StateListener foregroundListener = new ForegroundListener(this, refresher, lifecycleNotifier);
		StateMonitor.INSTANCE.register(foregroundListener);
	}
}
