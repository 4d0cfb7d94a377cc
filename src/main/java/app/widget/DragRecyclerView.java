/*
 * A list whose released touches over item views become selections on the shared sheet helper. The
 * constructor wires a TouchHelper with this view as listener; onTouchEvent feeds it events, and
 * only onDragReleased acts on them. Touches are refused until the sheet is fully expanded, not
 * transitioning and touchable. A width change posts run, which refreshes the adapter while the
 * expand animation runs.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import anim.ChatAnimator;
import app.detection.ChatTypes;
import app.emoji.ViewTouchUtil;
import app.media.TouchRegion;
import host.HostContext;
import gesture.DragListener;
import gesture.TouchHelper;
import graphics.TouchRegions;
import model.ItemModel;

public final class DragRecyclerView extends RecyclerView implements Runnable, DragListener {
	public final TouchHelper touchHelper;
	/**
	 * Must be set before touch, measure or release callbacks run, since most paths read it without
	 * a null check.
	 */
	public BubbleLayoutHelper sheet;
	/**
	 * Set once a gesture goes only to RecyclerView because the drag animation was running; it
	 * stays set for that gesture and is cleared on the next ACTION_DOWN.
	 */
	public boolean pendingIntercept;
	/**
	 * Starts at 0, so the first nonzero measured width also posts run.
	 */
	public int lastWidth;
	
	public DragRecyclerView(HostContext ctx) {
		super(ctx, null);
		
		touchHelper = new TouchHelper(this);
		touchHelper.init();
	}
	
	@Override
	public final void onDragReleased(View view, float x, float y) {
		ChatAnimator animator = sheet.dragAnimator;
		// Ignores releases while the drag animation runs, above or below the measured height,
		// while the sheet is locked, or while a pull is active.
		if (!(animator != null && animator.isRunning()) && !(y < 0) && !(y > getMeasuredHeight()) && !sheet.locked && !(sheet.pullController != null && sheet.pullController.active)) {
			int childCount = getChildCount();
			
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				
				if (child != null) {
					// Each child is cast to ChildItemView; the first with a fragment, a region
					// containing the point and a successful selection gets haptic feedback and
					// ends the loop.
					ChildItemView itemView = (ChildItemView) child;
					ItemModel item = itemView.item;
					ChatFragment fragment = itemView.fragment;
					
					if (fragment != null) {
						TouchRegion region = itemView.touchRegion;
						
						if (TouchRegions.contains(region, x, y) && sheet.selectItem(item, fragment, fragment.items.indexOf(item), true)) {
							ChatTypes.performFeedback(this);
							break;
						}
						
						continue;
					}
				}
				
				continue;
			}
		}
	}
	
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent e) {
		if (super.onInterceptTouchEvent(e)) {
			return true;
		}
		
		// Besides RecyclerView's own decision, an ACTION_DOWN is taken whenever the sheet is
		// missing, transitioning, not fully expanded or not touchable, so children never see that
		// gesture.
		return e.getAction() == MotionEvent.ACTION_DOWN && !(sheet != null && !sheet.controller.transitioning && sheet.expandFraction == 1 && ViewTouchUtil.isTouchable(this));
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = getMeasuredWidth();
		
		if (lastWidth != width) {
			lastWidth = width;
			post(this);
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN && !(sheet != null && !sheet.controller.transitioning && sheet.expandFraction == 1 && ViewTouchUtil.isTouchable(this))) {
			return false;
		}
		
		boolean down = e.getAction() == MotionEvent.ACTION_DOWN;

		if (down && (sheet.pullController != null && sheet.pullController.active)) {
			return false;
		}
		
		boolean ret = super.onTouchEvent(e);
		
		if (!down) {
			boolean intercept = pendingIntercept;
			
			// Once set, it stays set; otherwise it is set while the drag animation runs, so a MOVE
			// arriving mid-animation skips touchHelper for the rest of the gesture.
			if (!(intercept || !(sheet.dragAnimator != null && sheet.dragAnimator.isRunning()))) {
				intercept = true;
			}
			
			pendingIntercept = intercept;
			
			if (intercept) {
				return ret;
			}
		}
		
		pendingIntercept = false;
		
		return touchHelper.handleTouch(this, e) || ret;
	}

	@Override
	public final void run() {
		// Acts only with an adapter and a running expand animation; the pull is zeroed and the
		// pending state dropped before refreshing.
		if (sheet.listAdapter != null) {
			ChatAnimator animator = sheet.expandAnimator;
			
			if (animator != null && animator.isRunning()) {
				if (sheet.pullController != null) {
					sheet.pullController.setValue(0, false);
					sheet.pendingState = null;
				}

				sheet.listAdapter.refresh();
				sheet.updateState(false, false);
			}
		}
	}
	
	@Override
	public final void onScrollChanged(float x, float y) {}
	
	@Override
	public final boolean isDragging() {
		return false;
	}
	
	@Override
	public final boolean canFling(float dX, float dY) {
		return false;
	}
	
	@Override
	public final boolean onDragAllowed(float dX, float dY) {
		return false;
	}
	
	/**
	 * Views are always captured, while drag, fling and intercept are all refused here.
	 */
	@Override
	public final boolean shouldCaptureView(View view, float dX, float dY) {
		return true;
	}
	
	@Override
	public final boolean shouldInterceptDrag(View view, float dX, float dY) {
		return false;
	}
	
	@Override
	public final void onDragEvent(View view, MotionEvent event, float x, float y, float dX, float dY) {}
	@Override
	public final void onViewClicked(View v) {}
	@Override
	public final void onViewDragStart(View v, float x, float y) {}
	@Override
	public final void onViewMoved(View v, float x, float y) {}
	@Override
	public final void onViewSettled(View view, float x, float y) {}
	@Override
	public final long getLongPressDuration() { return ViewConfiguration.getLongPressTimeout(); }
}
