package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Asked by a TouchHelper whether a press may become a drag, and told of the gesture's steps.
 */
public interface DragListener {
	void onDragReleased(View view, float x, float y);

	void onScrollChanged(float x, float y);

	boolean isDragging();

	boolean canFling(float dX, float dY);

	boolean onDragAllowed(float dX, float dY);

	boolean shouldCaptureView(View view, float x, float y);

	boolean shouldInterceptDrag(View view, float dX, float dY);

	void onDragEvent(View view, MotionEvent event, float x, float y, float dX, float dY);

	void onViewClicked(View view);

	void onViewDragStart(View view, float x, float y);

	void onViewMoved(View view, float x, float y);

	void onViewSettled(View view, float x, float y);

	long getLongPressDuration();
}
