/*
 * Checks that ThemeGridLayoutManager, used here as the RecyclerView's view holder, keeps
 * ThemeListHost as its item view. Rows are laid out at 30px each in a 200x100 list, and the third
 * row is found by adapter position.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeGridLayoutManagerTest {
  @Test
  public void eachListHostIsTheItemViewOfItsRow() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Ten rows of 30px in a 100px-tall list start at 0, 30, 60 and 90, so four children are laid
    // out, the last partly visible.
    RecyclerView list = new RecyclerView(activity, null);
    list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
    list.setAdapter(new RecyclerView.Adapter() {
      @Override
      public int getItemCount() {
        return 10;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ThemeListHost host = new ThemeListHost(parent.getContext());
        host.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        // Each holder wraps a new ThemeListHost with a 30px height.
        return new ThemeGridLayoutManager(host);
      }
    });
    list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 200, 100);

    assertEquals(4, list.getChildCount());
    // The view at position 2 must be the host itself, not a wrapper, placed at y 60.
    View third = list.getLayoutManager().findViewByPosition(2);
    assertSame(ThemeListHost.class, third.getClass());
    assertEquals(60, third.getTop());
    assertEquals(2, RecyclerView.getChildLayoutPosition(third));
  }
}
