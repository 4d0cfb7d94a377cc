/*
 * Paints the owner's background and arrow drawables as one drawable, sizing both from the owner's
 * measured size rather than from this drawable's bounds. When pointsUp, the arrow sits flipped and
 * centred above the background; otherwise it sits at the owner's arrowX along the bottom.
 */
package app.theme;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import app.emoji.DensityUtils;

public final class TabArrowDrawable extends Drawable{
  public final ThemeIndicatorView owner;

  public TabArrowDrawable(ThemeIndicatorView owner, boolean pointsUp) {
    this.owner = owner;
    this.pointsUp = pointsUp;
  }

  public final boolean pointsUp;

  @Override
  public void draw(Canvas c) {
    final int width = owner.getMeasuredWidth();
    final int height = owner.getMeasuredHeight();
    final int diameter = DensityUtils.dp(18f);
    final int radius = DensityUtils.dp(8f);

    if (pointsUp) {
      owner.backgroundDrawable.setBounds(0, radius - DensityUtils.dp(2f), width, height);
      owner.backgroundDrawable.draw(c);

      // The arrow box is 18dp wide and 8dp tall, centred on width / 2.
      owner.arrowDrawable.setBounds(width / 2 - diameter / 2, 0, diameter + width / 2 - diameter / 2, radius);

      c.save();
      // Rotating 180 degrees about the box's centre flips the arrow in place; save and restore
      // keep the rotation off later drawing.
      c.rotate(180f, width / 2f, radius / 2f);
      owner.arrowDrawable.draw(c);
      c.restore();
    } else {
      int top = height - radius - DensityUtils.dp(1f);
      owner.backgroundDrawable.setBounds(0, 0, width, top + DensityUtils.dp(.5f));
      owner.backgroundDrawable.draw(c);

      // Raising the arrow box 4dp makes it overlap the background's bottom edge.
      top -= DensityUtils.dp(4f);
      owner.arrowDrawable.setBounds(owner.arrowX - diameter / 2, top, owner.arrowX - diameter / 2 + diameter, top + radius);
      owner.arrowDrawable.draw(c);
    }
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.UNKNOWN;
  }
}
