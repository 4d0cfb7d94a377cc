/*
 * Fills a rectangle on a canvas with the color that ColorConverter gives for a color id.
 */
package app.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.detection.ColorConverter;

public final class BackgroundDrawer {
  /**
   * One Paint is shared by every call, and its color is set again before each draw.
   */
  private static final Paint paint = new Paint();

  public static void drawBackground(int colorId, Canvas canvas, float left, float top, int right, int bottom) {
    paint.setColor(ColorConverter.getColor(colorId));
    canvas.drawRect(left, top, right, bottom, paint);
  }
}
