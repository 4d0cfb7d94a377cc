/*
 * A Predicate chosen by kind: 0 checks the sheet's pendingCount is zero, 1 checks for flagged
 * content, any other value checks an AnimationState reached progress 1.
 */
package app.widget;

import app.media.FileHolder;
import app.media.FlaggedItem;
import function.Predicate;
import java.util.ArrayList;
import state.AnimationState;

public final class PredicateCheck implements Predicate {
	public final Object target;
	public final int kind;
	
	@Override
	public final boolean test() {
		boolean ret;
		
		switch (kind) {
			case 0: ret = ((BubbleLayoutHelper) target).pendingCount == 0;
			break;
			case 1:
				BubbleLayoutHelper sheet;
				SizedTextDrawable drawable = (sheet = (BubbleLayoutHelper) target).drawable;
				ArrayList<FileHolder> items;
				
				// No drawable gives false; with a list, true only if some FlaggedItem is flagged;
				// a null list falls back to the session's current state or pending drawable work.
				if (drawable != null) {
					if ((items = drawable.getItems(false)) != null) {
						for (FileHolder holder : items) {
							if (holder instanceof FlaggedItem && ((FlaggedItem) holder).isFlagged()) {
								return true;
							}
						}
					} else {
						ret = sheet.session.getState().current.isFlagged() || sheet.drawable.hasPending();
						break;
					}
				}
				
				ret = false;
			break;
			default:
				ret = ((AnimationState) target).progress == 1;
		}
		
		return ret;
	}
	
	public PredicateCheck(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
