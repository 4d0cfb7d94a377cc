/*
 * Checks three PredicateCheck kinds, chosen by the first constructor argument. Kind 0 reads the
 * sheet's pending count. Kind 1 combines the drawable's pending count with the flags of the files
 * it lists. Kind 2 reads the animation progress, failing at 0 and passing at 1f.
 */
package app.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.media.FileHolder;
import org.junit.Test;
import state.AnimationState;

public class PredicateCheckTest {
	/**
	 * FileHolder whose isFlagged answer is fixed at construction; it passes null to the super
	 * constructor.
	 */
	static final class FlaggedFile extends FileHolder {
		final boolean flagged;

		FlaggedFile(boolean flagged) {
			super(null);
			this.flagged = flagged;
		}

		@Override
		public boolean isFlagged() {
			return flagged;
		}
	}

	@Test
	public void kindsCheckPendingWorkFlaggedFilesAndFinishedAnimation() {
		BubbleLayoutHelper sheet = new BubbleLayoutHelper();
		assertTrue(new PredicateCheck(0, sheet).test());
		sheet.pendingCount = 1;
		assertFalse(new PredicateCheck(0, sheet).test());

		assertFalse(new PredicateCheck(1, sheet).test());
		sheet.drawable = new SizedTextDrawable();
		sheet.session.getState().current = new FlaggedFile(false);
		assertFalse(new PredicateCheck(1, sheet).test());
		sheet.drawable.pendingCount = 1;
		assertTrue(new PredicateCheck(1, sheet).test());
		// With a pending count of 1, an empty item list passes, one unflagged item fails, and
		// adding a flagged item makes it pass again.
		sheet.drawable.getItems(true).add(new FlaggedFile(false));
		assertFalse(new PredicateCheck(1, sheet).test());
		sheet.drawable.items.add(new FlaggedFile(true));
		assertTrue(new PredicateCheck(1, sheet).test());

		AnimationState state = new AnimationState();
		assertFalse(new PredicateCheck(2, state).test());
		state.progress = 1f;
		assertTrue(new PredicateCheck(2, state).test());
	}
}
