/*
 * The bounds drive both drawing paths: draw stretches the loaded drawable over them, and
 * drawFallback fills them with fallbackPaint; needsFallback tells callers which one to use.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A place on screen that shows an image once it is loaded, and a fallback shape until then.
 */
public class FrameInfo {
  public final Rect bounds = new Rect();
  public Drawable image;
  public final Paint fallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public int getLeft() { return bounds.left; }
  public int getTop() { return bounds.top; }
  public int getRight() { return bounds.right; }
  public int getBottom() { return bounds.bottom; }
  public int getWidth() { return bounds.width(); }
  public int getHeight() { return bounds.height(); }
  public int centerX() { return bounds.centerX(); }
  public int centerY() { return bounds.centerY(); }

  public boolean needsFallback() {
    return image == null;
  }

  /**
   * Gives the image's intrinsic size, or 0 without an image; a drawable with no intrinsic size
   * reports -1.
   */
  public int contentWidth() {
    return image != null ? image.getIntrinsicWidth() : 0;
  }

  public int contentHeight() {
    return image != null ? image.getIntrinsicHeight() : 0;
  }

  /**
   * Draws nothing while image is null, leaving the fallback to the caller.
   */
  public void draw(Canvas canvas) {
    if (image != null) {
      // The bounds are set on every draw so the drawable follows any change to the rect.
      image.setBounds(bounds);
      image.draw(canvas);
    }
  }

  /** Shape 1 is a circle, any other a rectangle. */
  public void drawFallback(Canvas canvas, int shape) {
    if (shape == 1) {
      // The radius is half the shorter side: a 100 by 60 rect gives a circle of radius 30 at its
      // centre.
      canvas.drawCircle(centerX(), centerY(), Math.min(getWidth(), getHeight()) / 2f, fallbackPaint);
    } else {
      canvas.drawRect(bounds, fallbackPaint);
    }
  }
}
