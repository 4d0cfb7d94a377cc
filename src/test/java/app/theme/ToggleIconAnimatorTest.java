/*
 * Tests ToggleIconAnimator hosted in a ModeView of mode 10, whose target is an array of these
 * animators. setSelectedAnimated moves progress to 1 or 0 through the main looper. At progress 0,
 * the host draws no bubble. At progress 1, it draws a rounded label bubble with the button's text,
 * centred over the icon near the host's bottom edge.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import app.tasks.ModeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ToggleIconAnimatorTest {
  @Test
  public void selectingShowsTheLabelBubbleOverTheIcon() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The target is assigned below, after the animator exists, because the animator needs the
    // host.
    ModeView host = new ModeView(activity, 10);
    ImageView icon = new ImageView(activity);
    // The icon spans x 40..80, so the bubble should centre on x 60.
    icon.layout(40, 0, 80, 40);
    ToggleIconAnimator button = new ToggleIconAnimator(host, icon, "Share");
    host.target = new ToggleIconAnimator[] {button};
    host.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    host.layout(0, 0, 200, 100);
    List<RectF> bubbles = new ArrayList<>();
    List<String> texts = new ArrayList<>();
    // Keeps the rectangles of rounded rects and the text strings drawn.
    Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        bubbles.add(new RectF(rect));
      }

      @Override
      public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
      }
    };

    // At progress 0 no bubble is drawn.
    host.draw(canvas);
    assertEquals(0, bubbles.size());

    // The selection animation has finished within 500ms of idling.
    button.setSelectedAnimated(true);
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertEquals(1f, button.progress, 0f);
    host.draw(canvas);
    // At full progress the 28dp bubble's top is 36dp above the host's bottom.
    assertEquals(64f, bubbles.get(0).top, 0f);
    // The bottom sits at 64 + 28 = 92.
    assertEquals(92f, bubbles.get(0).bottom, 0f);
    assertEquals(60f, bubbles.get(0).centerX(), 1f);
    assertEquals("Share", texts.get(0));

    button.setSelectedAnimated(false);
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    // Deselecting animates progress back to exactly 0.
    assertEquals(0f, button.progress, 0f);
  }
}
