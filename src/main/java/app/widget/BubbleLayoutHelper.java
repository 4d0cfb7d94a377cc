package app.widget;

import app.media.FlaggedItem;

/**
 * A bottom sheet's state: its pending work, its drawable of files and its session.
 */
public class BubbleLayoutHelper {
	public static class State {
		public FlaggedItem current;
	}

	public static class Session {
		public final State state = new State();

		public State getState() {
			return state;
		}
	}

	public int pendingCount;
	public SizedTextDrawable drawable;
	public final Session session = new Session();
	public Object state, pendingState;

	public void updateState(boolean animated, boolean force) {
		if (pendingState != null || force) {
			state = pendingState;
			pendingState = null;
		}
	}

	public static void onContainerChanged(BubbleLayoutHelper helper) {
		helper.updateState(false, false);
	}
}
