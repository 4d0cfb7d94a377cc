/*
 * Exercises ModeView, a view built around a target object and a mode number. The mode chooses what
 * the view draws from the target and how it answers a touch. With the two-argument constructor,
 * the host's content height sets how tall it measures. Each drawing case builds the view through
 * laidOut and matches the strings recorded by a RecordingCanvas. Each touch case sends an
 * ACTION_DOWN and checks both the returned flag and the target's fields.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.chat.ActionButton;
import app.chat.SizedHost;
import app.core.ChatController;
import app.core.GlobalState;
import app.crop.BoundsState;
import app.overlay.OverlayView;
import app.ui.decor.MeasurableHost;
import app.ui.decor.MessageController;
import app.widget.FileDownloader;
import app.widget.TapHandler;
import gesture.TouchHelper;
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
public class ModeViewTest {
  /**
   * Records drawRect and translate as text with coordinates cut to int, so assertions compare
   * exact strings. Neither override calls super, so these two calls paint nothing on the backing
   * bitmap, while other Canvas calls run as usual.
   */
  static final class RecordingCanvas extends Canvas {
    final List<String> calls = new ArrayList<>();

    RecordingCanvas() {
      super(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
      calls.add("rect " + (int) left + "," + (int) top + "," + (int) right + "," + (int) bottom);
    }

    @Override
    public void translate(float dx, float dy) {
      calls.add("translate " + (int) dx + "," + (int) dy);
    }
  }

  /**
   * Measures with EXACTLY specs and lays out at the origin, so every mode sees a 200 by 100 view.
   * Each call builds a fresh view and shares only the target.
   */
  private static ModeView laidOut(Activity activity, Object target, int mode) {
    ModeView view = new ModeView(target, activity, mode);
    view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 200, 100);
    return view;
  }

  private static MotionEvent down() {
    return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
  }

  @Test
  public void modesDrawTheCropBandsTheCollapsedButtonAndTheRevealedImage() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A 100x50 frame centred at (100, 50) spans x 50..150 and y 25..75. Mode 6 paints the four
    // bands around it in this order: left 0..50 and right 150..200 at the frame's height, then
    // full-width top 0..25 and bottom 75..100.
    BoundsState bounds = new BoundsState();
    bounds.frameWidth = 100;
    bounds.frameHeight = 50;
    bounds.frameCenterX = 100;
    bounds.frameCenterY = 50;
    RecordingCanvas canvas = new RecordingCanvas();
    laidOut(activity, bounds, 6).draw(canvas);
    assertEquals(List.of("rect 0,25,50,75", "rect 150,25,200,75", "rect 0,0,200,25", "rect 0,75,200,100"), canvas.calls);

    ActionButton button = new ActionButton(new ChatController(GlobalState.instance().account(0)));
    button.defaultReceiver.bounds.set(80, 30, 120, 70);
    button.collapsedSize = 20;
    button.expandedSize = 40;
    button.collapsedCenterX = 60;
    button.collapsedCenterY = 50;
    button.expandFactor = 0f;
    // Cleared so the check below sees only the button's calls and not the crop bands.
    canvas.calls.clear();
    laidOut(activity, button, 3).draw(canvas);
    // Collapsed, the button moves its icon centre (100, 50) onto the collapsed centre (60, 50).
    assertTrue(canvas.calls.toString(), canvas.calls.contains("translate -40,0"));

    FileDownloader downloader = new FileDownloader();
    downloader.media = new Object();
    downloader.revealFactor = 1f;
    downloader.imageReceiver.image = new ColorDrawable(0xff00ff00);
    // A one-element array lets the lambda count calls while staying effectively final.
    int[] revealed = {0};
    downloader.revealCallback = (result, factor) -> revealed[0]++;
    ModeView image = laidOut(activity, downloader, 4);
    // Two draws at revealFactor 1 must fire the reveal callback only once.
    image.draw(canvas);
    image.draw(canvas);
    assertEquals(1, revealed[0]);
    // An offset of 5 appears as a vertical canvas translate of (0, 5).
    downloader.offset = 5f;
    canvas.calls.clear();
    image.draw(canvas);
    assertTrue(canvas.calls.toString(), canvas.calls.contains("translate 0,5"));
  }

  @Test
  public void modesTakeTouchesToCollapseCloseTheMenuAndReachTheOverlay() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // In mode 0 with an animator set, the touch is consumed and expandFactor reaches 0 only after
    // the looper runs. With the animator cleared, the same touch drops it to 0 at once.
    PanelState panel = new PanelState();
    panel.expandFactor = 1f;
    panel.expandAnimator = ValueAnimator.ofFloat(0f, 1f);
    assertTrue(laidOut(activity, panel, 0).onTouchEvent(down()));
    ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    assertEquals(0f, panel.expandFactor, 0f);
    panel.expandFactor = 1f;
    panel.expandAnimator = null;
    assertTrue(laidOut(activity, panel, 0).onTouchEvent(down()));
    assertEquals(0f, panel.expandFactor, 0f);

    // Mode 5 consumes a touch only while the menu is open. The first touch closes the menu and
    // returns true; the second finds it closed and returns false.
    TapHandler menu = new TapHandler();
    menu.isMenuOpen = true;
    ModeView menuView = laidOut(activity, menu, 5);
    assertTrue(menuView.onTouchEvent(down()));
    assertFalse(menu.isMenuOpen);
    assertFalse(menuView.onTouchEvent(down()));

    // Mode 8 hands the touch to the controller's overlay. It returns false until a touch target
    // and a TouchHelper on it are attached.
    HostContext host = Robolectric.buildActivity(HostContext.class).setup().get();
    MessageController controller = new MessageController(activity, GlobalState.instance().account(0), 5);
    controller.overlay = new OverlayView();
    assertFalse(laidOut(activity, controller, 8).onTouchEvent(down()));
    app.widget.DragRecyclerView target = new app.widget.DragRecyclerView(host);
    controller.overlay.touchTarget = target;
    controller.overlay.touchHelper = new TouchHelper(target);
    assertTrue(laidOut(activity, controller, 8).onTouchEvent(down()));
  }

  @Test
  public void measuredHeightIsTheHostsContentHeight() {
    HostContext host = Robolectric.buildActivity(HostContext.class).setup().get();
    class Sized implements MeasurableHost, SizedHost {
      @Override
      public int getContentHeight() {
        return 42;
      }
    }
    ModeView view = new ModeView(host, new Sized());
    // The height spec is UNSPECIFIED, so the measured height comes from the host's
    // getContentHeight, here 42.
    view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    assertEquals(42, view.getMeasuredHeight());
  }
}
