/*
 * Lays the text out once at construction and draws it translated to a given origin, setting colour
 * and boldness on the shared paint at each draw.
 */
package app.chat;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A button's one-line label.
 */
public class ButtonLabel {
  public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
  public final Layout layout;

  public ButtonLabel(CharSequence text, float textSize) {
    paint.setTextSize(textSize);
    // The width is the desired width rounded up, so one line of text fits without wrapping.
    layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, (int) Math.ceil(Layout.getDesiredWidth(text, paint))).build();
  }

  public void draw(Canvas canvas, int x, int y, int color, boolean bold) {
    paint.setColor(color);
    // These changes take effect because the layout draws with this same paint.
    paint.setFakeBoldText(bold);
    canvas.save();
    canvas.translate(x, y);
    layout.draw(canvas);
    canvas.restore();
  }
}
