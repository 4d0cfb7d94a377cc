/*
 * Fills rectangles with theme colours resolved through ColorConverter.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.detection.ColorConverter;

public final class ThemePainter {
  /**
   * Shared by all calls; fillRect sets its colour before each draw.
   */
  private static final Paint paint = new Paint();

  public static void fillRect(int colorId, Canvas canvas, float left, int top, int right, int bottom) {
    paint.setColor(ColorConverter.getColor(colorId));
    canvas.drawRect(left, top, right, bottom, paint);
  }
}
