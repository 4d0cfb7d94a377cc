package app.color;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class ShadowDrawer {
  /** Draws the drawable centred on (cx, cy), at the paint's alpha when one is given. */
  public static void draw(Canvas canvas, Drawable drawable, int cx, int cy, Paint paint) {
    int width = drawable.getIntrinsicWidth(), height = drawable.getIntrinsicHeight();
    drawable.setBounds(cx - width / 2, cy - height / 2, cx - width / 2 + width, cy - height / 2 + height);
    if (paint != null) {
      drawable.setAlpha(paint.getAlpha());
    }
    drawable.draw(canvas);
  }
}
