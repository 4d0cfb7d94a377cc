/*
 * Checks how DragRecyclerView routes touches depending on its sheet. While the sheet is not
 * expanded, the list intercepts a down but does not handle it itself. Once expandFraction reaches
 * 1, the list handles the touch itself, and a release over a row makes that row's item the sheet's
 * selection. A locked sheet keeps its selection. The list is laid out at 200 by 200 with rows 40
 * high, so each touch y falls on a fixed row.
 */
package app.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import host.HostContext;
import model.ItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragRecyclerViewTest {
	/**
	 * Builds a motion event at x 50 and the given y, with the same down time and event time.
	 */
	private static MotionEvent event(int action, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
	}

	@Test
	public void releaseOverARowSelectsItOnlyOnceTheSheetIsExpanded() {
		HostContext context = Robolectric.buildActivity(HostContext.class).setup().get();
		ChatFragment fragment = new ChatFragment();
		for (int i = 0; i < 3; i++) {
			fragment.items.add(new ItemModel());
		}
		DragRecyclerView list = new DragRecyclerView(context);
		list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
		list.setAdapter(new RecyclerView.Adapter() {
			@Override
			public int getItemCount() {
				return fragment.items.size();
			}

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
				ChildItemView row = new ChildItemView(parent.getContext());
				// Each row is 40 pixels high, so y 60 falls on index 1 (60 / 40 = 1.5) and y 100
				// on index 2.
				row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
				row.item = fragment.items.get(position);
				row.fragment = fragment;
				return new RecyclerView.ViewHolder(row);
			}
		});
		BubbleLayoutHelper sheet = new BubbleLayoutHelper();
		list.sheet = sheet;
		context.setContentView(list);
		// The explicit measure and layout place the rows at once, so the touch positions map to
		// rows without waiting for a layout pass.
		list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 200, 200);

		// With the sheet still collapsed, the list intercepts the down but its own onTouchEvent
		// declines it.
		assertTrue(list.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 60)));
		assertFalse(list.onTouchEvent(event(MotionEvent.ACTION_DOWN, 60)));

		sheet.expandFraction = 1f;
		// At full expansion the down is no longer intercepted. A down and up at y 60 then select
		// the item of the second row.
		assertFalse(list.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 60)));
		assertTrue(list.onTouchEvent(event(MotionEvent.ACTION_DOWN, 60)));
		assertTrue(list.onTouchEvent(event(MotionEvent.ACTION_UP, 60)));
		assertSame(fragment.items.get(1), sheet.selectedItem);

		// Once the sheet is locked, a tap on the third row leaves the selection at the second
		// row's item.
		sheet.locked = true;
		list.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
		list.onTouchEvent(event(MotionEvent.ACTION_UP, 100));
		assertSame(fragment.items.get(1), sheet.selectedItem);
	}
}
