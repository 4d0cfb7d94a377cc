/*
 * Tests the two theme animators that ChatAnimator drives through onFactorChanged.
 * ThemeRemoveAnimator fades and shrinks a child. When the animation ends, it detaches the child
 * and then its emptied ThemeContainer. ThemeTranslateAnimator slides a child toward a new gravity.
 * At the end it sets that gravity on the layout params, clears the translation and records the
 * position in AppConfig preferences. For one of the two gravities tried, it removes that
 * preference key.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import anim.ChatAnimator;
import app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThemeAnimatorsTest {
  /**
   * Adds a 100x100 child pinned top-left, so any move is measured from the container's padded
   * corner.
   */
  private static View addChild(ThemeContainer container) {
    View view = new View(container.getContext());
    container.addView(view, new FrameLayout.LayoutParams(100, 100, Gravity.TOP | Gravity.LEFT));
    return view;
  }

  @Test
  public void removeFadesAndShrinksThenDropsTheViewAndItsEmptyContainer() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    ThemeContainer container = new ThemeContainer(activity);
    root.addView(container);
    activity.setContentView(root);
    View view = addChild(container);
    ThemeRemoveAnimator remover = new ThemeRemoveAnimator(container, view, .8f, 1f, 1f);

    // Halfway through, the child reads alpha 0.4 and scaleX 0.85.
    remover.onFactorChanged(0, .5f, .5f, null);
    assertEquals(.4f, view.getAlpha(), 1e-6f);
    assertEquals(.85f, view.getScaleX(), 1e-6f);

    // A 100ms animation to 1 has ended well within 500ms of idling. By then the child has left the
    // container, and the container, now empty, has left the root.
    new ChatAnimator(0, remover, null, 100L).animateTo(null, 1f);
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertNull(view.getParent());
    assertNull(container.getParent());
  }

  @Test
  public void translateSlidesIntoTheFreeSpaceThenKeepsTheNewPosition() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ThemeContainer container = new ThemeContainer(activity);
    // In 400x300 with 20px padding, a 100x100 child has 260 by 160 of free space. Centring needs a
    // translation of 130 by 80, and at factor 0.5 the child is halfway there, at 65 by 40.
    container.setPadding(20, 20, 20, 20);
    activity.setContentView(container, new FrameLayout.LayoutParams(400, 300));
    View view = addChild(container);
    ShadowLooper.idleMainLooper();
    // Measured explicitly so the animator has this size to work with.
    container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
    ThemeTranslateAnimator mover = new ThemeTranslateAnimator(container, view, 0f, .5f, 0f, .5f, Gravity.CENTER);

    mover.onFactorChanged(0, .5f, .5f, null);
    assertEquals(65f, view.getTranslationX(), 0f);
    assertEquals(40f, view.getTranslationY(), 0f);

    // At the end, the child's gravity becomes CENTER, its translation is reset and the same
    // gravity is stored under settings_theme_position.
    new ChatAnimator(0, mover, null, 100L).animateTo(null, 1f);
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
    assertEquals(0f, view.getTranslationX(), 0f);
    assertEquals(Gravity.CENTER, AppConfig.instance().prefs().getInt("settings_theme_position", 0));

    // Moving to the right edge, vertically centred, removes the stored key instead.
    new ChatAnimator(0, new ThemeTranslateAnimator(container, view, 0f, 1f, 0f, .5f, Gravity.CENTER_VERTICAL | Gravity.RIGHT), null, 100L).animateTo(null, 1f);
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertFalse(AppConfig.instance().prefs().contains("settings_theme_position"));
  }
}
