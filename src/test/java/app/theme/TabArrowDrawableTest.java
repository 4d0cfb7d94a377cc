/*
 * Checks where ThemeIndicatorView places its background and arrow drawables in a 100x40 view.
 * Pointing up, the arrow sits centred on top. Pointing down, it sits under the background at
 * arrowX.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabArrowDrawableTest {
  /**
   * Measures, lays out and draws once, so both drawables carry their bounds when the test reads
   * them.
   */
  private static ThemeIndicatorView drawIndicator(boolean pointsUp) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ThemeIndicatorView view = new ThemeIndicatorView(activity, new ColorDrawable(0xff2196f3), new ColorDrawable(0xff2196f3), pointsUp);
    view.arrowX = 30;
    view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 100, 40);
    view.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
    return view;
  }

  @Test
  public void arrowOnTopWhenPointingUpElseAtArrowXBelow() {
    ThemeIndicatorView up = drawIndicator(true);
    // Pointing up, an 18x8 arrow is centred at x 50 (41..59) over y 0..8, and the background
    // starts at y 6, overlapping the arrow by 2px.
    assertEquals(new Rect(0, 6, 100, 40), up.backgroundDrawable.getBounds());
    assertEquals(new Rect(41, 0, 59, 8), up.arrowDrawable.getBounds());

    ThemeIndicatorView down = drawIndicator(false);
    // Pointing down, the background ends at y 32 and the arrow is centred on arrowX 30 (21..39) at
    // y 27..35.
    assertEquals(new Rect(0, 0, 100, 32), down.backgroundDrawable.getBounds());
    assertEquals(new Rect(21, 27, 39, 35), down.arrowDrawable.getBounds());
  }
}
