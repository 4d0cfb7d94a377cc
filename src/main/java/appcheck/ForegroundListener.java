/*
 * Runs the token refresher when it is told the app state is now true. A false state does no
 * refresh. The owner and refresher are fixed when the listener is built.
 */
package appcheck;

import lifecycle.StateListener;

/** Runs the refresher when notified with a true state. */
public final class ForegroundListener implements StateListener {

	public final TokenRefresher refresher;
	public final LifecycleMonitor owner;

	@Override
	public final void onStateChanged(boolean isForeground) {
		LifecycleMonitor m = owner;
		m.getClass();
		if (isForeground) {
			refresher.refresh();
		} else {
			m.getClass();
		}
	}

	public ForegroundListener(LifecycleMonitor owner, TokenRefresher refresher,
			com.google.android.gms.internal.mlkit_language_id.i_2 lifecycleNotifier) {
		this.owner = owner;
		this.refresher = refresher;
	}
}
