/*
 * Holds a sheet's state pair, selection, animators, and nested session and pull controllers as
 * plain mutable fields. A new state is staged in pendingState and copied into state by
 * updateState, which onContainerChanged calls without forcing.
 */
package app.widget;

import anim.ChatAnimator;
import app.media.FlaggedItem;
import app.ui.decor.LayoutRefresher;
import model.ItemModel;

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

	public static class Controller {
		public boolean transitioning;
	}

	public static class PullController {
		public boolean active;
		public float value;

		public void setValue(float value, boolean animated) {
			this.value = value;
		}
	}

	public int pendingCount;
	public SizedTextDrawable drawable;
	public final Session session = new Session();
	public Object state, pendingState;
	public final Controller controller = new Controller();
	public ChatAnimator dragAnimator, expandAnimator;
	public PullController pullController;
	public LayoutRefresher listAdapter;
	public boolean locked;
	public float expandFraction;
	public ItemModel selectedItem;
	public int selectedIndex = -1;

	public boolean selectItem(ItemModel item, ChatFragment fragment, int index, boolean animated) {
		// Index -1, or the same item instance again, leaves the selection as it is and returns
		// false.
		if (index == -1 || item == selectedItem) {
			return false;
		}
		selectedItem = item;
		selectedIndex = index;
		return true;
	}

	public void updateState(boolean animated, boolean force) {
		// Without force nothing happens until a state is pending. With force, pendingState is
		// copied even when null, which clears state.
		if (pendingState != null || force) {
			state = pendingState;
			pendingState = null;
		}
	}

	public static void onContainerChanged(BubbleLayoutHelper helper) {
		helper.updateState(false, false);
	}
}
