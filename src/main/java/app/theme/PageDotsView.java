/*
 * Draws one small white dot per page in a centred horizontal row, 12dp apart. Each dot's opacity
 * rises from 60% to full as positionFactor nears its index, so a fractional position blends two
 * neighbouring dots.
 */
package app.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import app.emoji.DensityUtils;
import app.emoji.DrawingUtils;
import app.color.CompatUtils;

public final class PageDotsView extends View {
  public PageDotsView (Context context) {
    super(context);
  }

  public int pageCount;
  public float positionFactor;

  @Override
  public void onDraw (Canvas canvas) {
    final int width = getMeasuredWidth();
    final int height = getMeasuredHeight();

    final int distance = DensityUtils.dp(12f);
    final int centerY = height / 2;
    // E.g. width 200, spacing 24, three pages: dots at 76, 100, 124; two pages: 88, 112.
    int startX = width / 2 - (int) ((pageCount - 1) / 2f * distance);
    for (int i = 0; i < pageCount; i++) {
      // Fraction is 1 at the current page and falls to 0 one page away. E.g. positionFactor 1.25
      // gives dot 1 alpha 229 and dot 2 alpha 178, and farther dots clamp to 153.
      float fraction = 1f - Math.abs(positionFactor - i);
      if (fraction > 1f || fraction < 0f) {
        fraction = 0f;
      }
      canvas.drawCircle(startX, centerY, DensityUtils.dp(2f), DrawingUtils.getFillPaintForColor(CompatUtils.combineAlphaRgb((int) (255f * (0.6f + .4f * fraction)), 0xffffff)));
      startX += distance;
    }
  }

  /**
   * Writing the public field directly skips the redraw; this setter invalidates only when the
   * value changes.
   */
  public void setPositionFactor (float factor) {
    if (this.positionFactor != factor) {
      this.positionFactor = factor;
      invalidate();
    }
  }
}
