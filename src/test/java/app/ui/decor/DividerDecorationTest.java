/*
 * Lays out a RecyclerView of 72px chat rows with DividerDecoration and checks spacing and drawn
 * rectangles. The first argument of ChatMessage is false for two rows and true for two. The
 * decoration puts a 1px divider after a row, starting at x 72. Where that flag changes between
 * rows, it leaves a 12px gap instead. Drawn rects without a shader are recorded with a tag when
 * painted in the divider colour.
 */
package app.ui.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ChatMessage;
import app.detection.ColorConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DividerDecorationTest {
  @Test
  public void dividersBetweenRowsAndAGapWhereTheCollapsedStateChanges() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<ChatMessage> chats = List.of(new ChatMessage(false, 0, 0), new ChatMessage(false, 0, 0), new ChatMessage(true, 0, 0), new ChatMessage(true, 0, 0));
    ChatFragment fragment = new ChatFragment(new ChatListAdapter(chats, false));
    RecyclerView list = new RecyclerView(activity, null);
    list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
    list.setAdapter(fragment.messageAdapter);
    list.addItemDecoration(new DividerDecoration(fragment));
    list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 200, 400);

    // Rows of 72px: a 1px separator after the first, a 12px gap where the collapsed state changes.
    assertEquals(73, list.getChildAt(1).getTop());
    // Row 1 spans 73..145, and the 12px gap pushes row 2 to 145 + 12 = 157.
    assertEquals(157, list.getChildAt(2).getTop());

    List<String> rects = new ArrayList<>();
    // Only shader-free rects are kept, and those painted in ColorConverter colour 3 are tagged
    // "divider".
    list.draw(new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        if (paint.getShader() == null) {
          rects.add((int) left + "," + (int) top + "," + (int) right + "," + (int) bottom + (paint.getColor() == ColorConverter.getColor(3) ? " divider" : ""));
        }
      }
    });
    // The divider under row 0 runs from x 72 to the right edge at y 72..73.
    assertTrue(rects.toString(), rects.contains("72,72,200,73 divider"));
    // The gap 145..157 is filled full width in a colour other than the divider's.
    assertTrue(rects.toString(), rects.contains("0,145,200,157"));
    // Row 2 spans 157..229, so its divider sits at 229..230.
    assertTrue(rects.toString(), rects.contains("72,229,200,230 divider"));
  }
}
