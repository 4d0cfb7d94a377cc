/*
 * Drives FastScrollRecyclerView under Robolectric: a 200px-tall list of four sections of five rows
 * each. After layout, the test reads the visible label, the thumb rectangle and the thumb's drawn
 * round rect. It then drags the thumb with DOWN, MOVE and UP events and checks the list's scroll
 * position and thumb position. It also checks the show factor, which goes to 1 on touch and back
 * to 0 on release.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import host.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FastScrollRecyclerViewTest {
  /**
   * x 189 falls inside the thumb's horizontal span 187..191, so these events land on the thumb.
   */
  private static MotionEvent event(int action, float y) {
    return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 189, y, 0);
  }

  @Test
  public void draggingTheThumbScrollsTheListAndTheThumbFollows() {
    HostContext context = Robolectric.buildActivity(HostContext.class).setup().get();
    FastScrollRecyclerView list = new FastScrollRecyclerView(context);
    context.setContentView(list, new ViewGroup.LayoutParams(200, 200));
    list.setSectionedAdapter(new SectionedAdapter(new String[] {"A", "B", "C", "D"}, new int[] {5, 5, 5, 5}, 50));
    ShadowLooper.idleMainLooper();

    // One label is visible at first, "A", and the thumb is 4px wide and 36px tall, from y 9 to 45.
    assertEquals(1, list.visibleCount);
    assertEquals("A", list.labels[0]);
    assertTrue(list.thumbVisible);
    assertEquals(new RectF(187, 9, 191, 45), list.thumbRect);
    List<RectF> roundRects = new ArrayList<>();
    // The first round rect drawn must be the thumb itself.
    list.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        roundRects.add(new RectF(rect));
      }
    });
    assertEquals(list.thumbRect, roundRects.get(0));

    // y 20 lies within the thumb's 9..45 span, so the DOWN is taken and the factor animates to 1
    // within 300ms.
    assertTrue(list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20)));
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    assertEquals(1f, list.getFactor(), 0f);
    // 10px of finger movement over a 200px view of 1000px content scrolls 50px.
    assertTrue(list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 30)));
    // A 50px scroll makes item 1 the first visible position, and the thumb top moves from 9 to 18.
    assertEquals(1, list.layoutManager.findFirstVisibleItemPosition());
    assertEquals(50, list.scrollOffset);
    assertEquals(18f, list.thumbRect.top, 0f);

    // Releasing is consumed too, and the factor animates back to 0.
    assertTrue(list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 30)));
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    assertEquals(0f, list.getFactor(), 0f);
  }
}
