package app.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.media.FileHolder;
import app.media.FlaggedItem;
import org.junit.Test;
import state.AnimationState;

public class PredicateCheckTest {
	static FileHolder file(int flags) {
		FileHolder file = new FileHolder();
		file.flags = flags;
		return file;
	}

	@Test
	public void kindsCheckPendingWorkFlaggedFilesAndFinishedAnimation() {
		BubbleLayoutHelper sheet = new BubbleLayoutHelper();
		assertTrue(new PredicateCheck(0, sheet).test());
		sheet.pendingCount = 1;
		assertFalse(new PredicateCheck(0, sheet).test());

		assertFalse(new PredicateCheck(1, sheet).test());
		sheet.drawable = new SizedTextDrawable();
		sheet.session.getState().current = new FlaggedItem();
		assertFalse(new PredicateCheck(1, sheet).test());
		sheet.drawable.pendingCount = 1;
		assertTrue(new PredicateCheck(1, sheet).test());
		sheet.drawable.getItems(true).add(file(0));
		assertFalse(new PredicateCheck(1, sheet).test());
		sheet.drawable.items.add(file(4));
		assertTrue(new PredicateCheck(1, sheet).test());

		AnimationState state = new AnimationState();
		assertFalse(new PredicateCheck(2, state).test());
		state.progress = 1f;
		assertTrue(new PredicateCheck(2, state).test());
	}
}
