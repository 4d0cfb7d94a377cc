/*
 * Keeps the down point and the captured and dragging flags across calls, so handleTouch must get
 * each gesture's events in order, starting with ACTION_DOWN. The view itself must implement
 * DragListener, and init must run before touches arrive; until then touchSlop is 0 and any
 * movement passes the slop.
 */
package gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns a view's touches into its DragListener's calls: a press that moves past the touch slop
 * becomes a drag when the listener allows it, and every gesture ends in a release.
 */
public final class TouchHelper {
	public final View view;
	public final DragListener listener;
	public int touchSlop;
	public float downX, downY;
	public boolean captured, dragging;

	public TouchHelper(View view) {
		this.view = view;
		// Throws ClassCastException if the view does not implement DragListener.
		this.listener = (DragListener) view;
	}

	public void init() {
		touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
	}

	public boolean handleTouch(View view, MotionEvent e) {
		float x = e.getX(), y = e.getY();
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				dragging = false;
				// Returning false declines the gesture; later moves and the release then return
				// false because captured stays false.
				captured = listener.shouldCaptureView(view, x, y);
				return captured;
			case MotionEvent.ACTION_MOVE:
				if (!captured) {
					return false;
				}
				float dX = x - downX, dY = y - downY;
				// onDragEvent hears every captured move, before and after a drag starts, with
				// offsets measured from the down point.
				listener.onDragEvent(view, e, x, y, dX, dY);
				// Example: with a slop of 8, a move of (6, 8) is 10 away, so the listener is
				// asked; if it refuses, each later move asks again.
				if (!dragging && Math.hypot(dX, dY) > touchSlop && listener.onDragAllowed(dX, dY)) {
					dragging = true;
					listener.onViewDragStart(view, downX, downY);
				}
				if (dragging) {
					listener.onViewMoved(view, x, y);
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (!captured) {
					return false;
				}
				captured = false;
				if (dragging) {
					dragging = false;
					listener.onViewSettled(view, x, y);
				} else if (Math.hypot(x - downX, y - downY) <= touchSlop) {
					listener.onViewClicked(view);
				}
				// Called on every captured release, after the settle or the click.
				listener.onDragReleased(view, x, y);
				return true;
			case MotionEvent.ACTION_CANCEL:
				// A cancel resets both flags and tells the listener nothing.
				captured = dragging = false;
				return false;
		}
		return false;
	}
}
