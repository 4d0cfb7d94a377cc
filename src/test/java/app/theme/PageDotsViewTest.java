/*
 * Tests PageDotsView, which draws one circle per page across its width. setPositionFactor triggers
 * invalidation only when the value changes. The test records each circle's centre and paint alpha
 * to check placement and which dots are drawn brighter.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageDotsViewTest {
  @Test
  public void oneDotAPageTheCurrentBrighterRedrawnOnlyOnChange() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PageDotsView dots = new PageDotsView(activity);
    activity.setContentView(dots);
    dots.pageCount = 3;
    dots.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
    dots.layout(0, 0, 200, 20);
    // Stores centre x, centre y and alpha, the top byte of the paint colour, for each circle.
    List<int[]> circles = new ArrayList<>();
    Canvas canvas = new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawCircle(float cx, float cy, float radius, Paint paint) {
        circles.add(new int[] {(int) cx, (int) cy, paint.getColor() >>> 24});
      }
    };

    // Clearing first means wasInvalidated reflects only the following call; repeating 1.5 must not
    // invalidate.
    shadowOf(dots).clearWasInvalidated();
    dots.setPositionFactor(1.5f);
    assertTrue(shadowOf(dots).wasInvalidated());
    shadowOf(dots).clearWasInvalidated();
    dots.setPositionFactor(1.5f);
    assertFalse(shadowOf(dots).wasInvalidated());

    // Three dots in a 200x20 view sit at x 88 and 112 around the middle, at y 10. At position 1.5,
    // dot 0 has alpha 153 while dots 1 and 2 both have 204.
    dots.draw(canvas);
    assertEquals(3, circles.size());
    assertEquals(88, circles.get(0)[0]);
    assertEquals(112, circles.get(2)[0]);
    assertEquals(10, circles.get(1)[1]);
    assertEquals(153, circles.get(0)[2]);
    assertEquals(204, circles.get(1)[2]);
    assertEquals(204, circles.get(2)[2]);
  }
}
