package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import app.detection.ColorConverter;
import app.emoji.DensityUtils;

/**
 * A spinning progress ring: a quarter arc that turns once a second, drawn in the theme colour
 * colorId; after each frame it asks for the next one through redraw.
 */
public final class RingIndicator {
  public final float radiusDp;
  public final Runnable redraw;
  public final int strokeDp, colorId;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();

  public RingIndicator(float radiusDp, Runnable redraw, int strokeDp, int colorId, int darkColorId, int lightColorId, int progressColorId, int flags, float progress, float startAngle, int delay, Object owner, Object label, boolean overlay) {
    this.radiusDp = radiusDp;
    this.redraw = redraw;
    this.strokeDp = strokeDp;
    this.colorId = colorId;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  public void draw(Canvas canvas, int cx, int cy, int scale, float alpha) {
    float radius = DensityUtils.dp(radiusDp) * scale;
    paint.setStrokeWidth(DensityUtils.dp(strokeDp));
    paint.setColor(ColorConverter.getColor(colorId));
    paint.setAlpha((int) (255 * alpha));
    rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    canvas.drawArc(rect, (SystemClock.uptimeMillis() % 1000) * .36f, 90f, false, paint);
    redraw.run();
  }
}
