/*
 * Builds RoundedLinearLayout in four kinds, each measured and laid out at 100 by 50 px with 4 px
 * padding, and checks what each kind does with its owner. Kind 0 draws one rounded fill inside the
 * padding. Kind 1 copies its sheet owner's pending state and intercepts touches only while
 * translucent. Kind 2 invalidates the owner's overlay touch target twice. Kind 3 calls its owner's
 * refresh twice.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.core.GlobalState;
import app.overlay.OverlayView;
import app.ui.decor.LayoutRefresher;
import app.ui.decor.MessageController;
import app.widget.BubbleLayoutHelper;

import org.drinkless.tdlib.TdApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundedLinearLayoutTest {
  /**
   * setWillNotDraw(false) is needed so that draw reaches the layout's own drawing, which the first
   * check counts through drawRoundRect.
   */
  private static RoundedLinearLayout laidOut(Object owner, Activity activity, int kind) {
    RoundedLinearLayout layout = new RoundedLinearLayout(owner, activity, kind);
    layout.setWillNotDraw(false);
    layout.setPadding(4, 4, 4, 4);
    layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
    layout.layout(0, 0, 100, 50);
    return layout;
  }

  @Test
  public void kindsFillInsideThePaddingBlockTouchesWhenFadedAndTellTheirOwner() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<RectF> fills = new ArrayList<>();
    laidOut(null, activity, 0).draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        fills.add(new RectF(rect));
      }
    });
    // The fill runs from the padding at 4 to 100 - 4 = 96 across and 50 - 4 = 46 down.
    assertEquals(List.of(new RectF(4, 4, 96, 46)), fills);

    BubbleLayoutHelper sheet = new BubbleLayoutHelper();
    sheet.pendingState = "expanded";
    RoundedLinearLayout blocker = laidOut(sheet, activity, 1);
    // The owner's pending state has become its state by the time laidOut returns.
    assertEquals("expanded", sheet.state);
    MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
    // While fully opaque, a down event passes to children; at alpha 0.5 it is intercepted, and the
    // layout then does not consume it itself.
    assertFalse(blocker.onInterceptTouchEvent(down));
    blocker.setAlpha(.5f);
    assertTrue(blocker.onInterceptTouchEvent(down));
    assertFalse(blocker.onTouchEvent(down));

    int[] redraws = {0};
    MessageController controller = new MessageController(activity, GlobalState.instance().account(0), 5);
    controller.overlay = new OverlayView();
    controller.overlay.touchTarget = new View(activity) {
      @Override
      public void invalidate() {
        redraws[0]++;
      }
    };
    laidOut(controller, activity, 2);
    // Two invalidations of the touch target are counted by the time laidOut returns.
    assertEquals(2, redraws[0]);

    int[] refreshes = {0};
    laidOut(new LayoutRefresher(activity, null) {
      @Override
      public void refresh() {
        refreshes[0]++;
      }

      @Override
      public void refreshSendOptions(TdApi.MessageSendOptions options, boolean enabled, boolean animated) {
      }
    }, activity, 3);
    // Two refresh calls are counted; refreshSendOptions is overridden empty so only refresh is
    // counted.
    assertEquals(2, refreshes[0]);
  }
}
