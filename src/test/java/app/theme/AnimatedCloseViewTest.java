/*
 * Checks AnimatedCloseView, a cross of two drawLine calls whose reach follows a factor set through
 * setChecked(checked, animated). A capturing canvas collects the line endpoints at each state.
 * dispatchTouchEvent shows that the view, although clickable, refuses touches while the factor is
 * 0. The last steps check that an animated change gets cancelled by a later immediate one.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimatedCloseViewTest {
  @Test
  public void crossDrawsAtItsFactorAndTakesTouchesOnlyWhenShown() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AnimatedCloseView view = new AnimatedCloseView(activity);
    view.setClickable(true);
    view.measure(View.MeasureSpec.makeMeasureSpec(49, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(57, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 49, 57);
    List<float[]> lines = new ArrayList<>();
    // Keeps each line's endpoints and draws nothing.
    Canvas canvas = new Canvas(Bitmap.createBitmap(49, 57, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
        lines.add(new float[] {x0, y0, x1, y1});
      }
    };
    MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0);

    // Unchecked, the factor is 0: no lines are drawn, and the touch is refused despite
    // setClickable(true).
    view.draw(canvas);
    assertTrue(lines.isEmpty());
    assertFalse(view.dispatchTouchEvent(down));

    view.setChecked(true, false);
    view.draw(canvas);
    // At factor 1 each arm spans half of armLength (12dp = 12px) both ways around (24, 29).
    assertEquals(2, lines.size());
    assertEquals(18f, lines.get(0)[0], 0f);
    assertEquals(35f, lines.get(0)[3], 0f);
    assertTrue(view.dispatchTouchEvent(down));

    // An animated uncheck reaches factor 0 once the looper idles, and touches are refused again.
    view.setChecked(false, true);
    ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertEquals(0f, view.getFactor(), 0f);
    assertFalse(view.dispatchTouchEvent(down));

    // An animated check followed at once by an immediate uncheck must leave the factor at 0 after
    // idling, so the first animation cannot push it back up.
    view.setChecked(true, true);
    view.setChecked(false, false);
    ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertEquals(0f, view.getFactor(), 0f);
  }
}
