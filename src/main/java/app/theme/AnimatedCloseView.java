/*
 * Draws a cross whose size and rotation follow a factor from 0 to 1, and turns that factor up or
 * down when the checked state changes. setChecked sets the factor directly or starts an animator
 * whose listeners update it from the current value. onMeasure must run first to set centerY and
 * drawHeight, which onDraw needs before it draws anything. Touches reach the base widget only
 * while the cross is fully shown.
 */
package app.theme;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.anim.AnimUtil;
import app.anim.FactorAnimListener;
import app.anim.FactorResetListener;
import lang.ChatSettings;
import app.detection.ColorConverter;
import app.emoji.DensityUtils;
import app.widget.BaseWidget;

public final class AnimatedCloseView extends BaseWidget {
  public static final int DEFAULT_FLAG = 0;

  public final Paint paint;

  public ValueAnimator animator;

  public int colorId;
  public float factor;
  public boolean checked;

  public final int radius;
  public final int armLength;
  public int drawHeight, centerY;

  public AnimatedCloseView (Context context) {
    super(context);

    int width = DensityUtils.dpToPx(49f);

    // Half the 49dp width, so it also serves as the horizontal centre of the cross.
    this.radius = (int) (width * 0.5f);
    this.armLength = DensityUtils.dpToPx(12f);

    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setColor(Color.WHITE);
    this.paint.setStrokeWidth(DensityUtils.dpToPx(2f));

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

    setLayoutParams(params);
  }

  public void setColorId (int colorId) {
    this.colorId = colorId;
  }

  public void setInProgress (boolean inProgress) {

  }

  /**
   * Returns early on an unchanged state, so repeated calls neither restart nor cancel an
   * animation.
   */
  public final void setChecked (boolean checked, boolean animated) {
    if (this.checked == checked) {
      return;
    }

    this.checked = checked;

    // The running animation is cancelled before the factor changes, and a new one begins from the
    // current factor, so reversing mid-way continues from the visible state.
    if (this.animator != null) {
      this.animator.cancel();
    }

    if (!animated) {
      setFactor(checked ? 1f : 0f);
    } else {
      float fromValue = getFactor();
      ValueAnimator animator = AnimUtil.createAnimator();
      if (checked) {
        animator.addUpdateListener(new FactorAnimListener(this, fromValue, 1f - fromValue, 9));
      } else {
        animator.addUpdateListener(new FactorResetListener(this, fromValue, 4));
      }
      animator.setInterpolator(AnimUtil.interpolator);
      // 3 * 54 gives a 162 ms animation.
      animator.setDuration(3 * 54);

      animator.start();
      this.animator = animator;
    }
  }

  @Override
  public final void onDraw (Canvas canvas) {
    int colorId = this.colorId;
    Paint p = this.paint;
    // A colorId of 0 keeps the paint's last colour, white until a colour id has been applied.
    if (colorId != 0) {
      p.setColor(ColorConverter.getColor(colorId));
    }

    // Nothing is drawn at factor 0 or before measuring yields a positive height.
    if (factor > 0f && drawHeight > 0) {
      canvas.save();
      // The cross rotates into place as the factor grows, mirrored for right-to-left layouts
      float start = 90f * (ChatSettings.isRtl() ? -1f : 1f);
      // With left-to-right layout at factor 0.5 the canvas turns 45 degrees about (radius,
      // centerY); at factor 1 it is not rotated.
      canvas.rotate(start * (1f - factor), radius, centerY);
      // With factor 1 the offset is half of armLength, so each diagonal spans armLength across and
      // down.
      int mod = (int) (0.5f * armLength * factor);
      canvas.drawLine(radius - mod, centerY - mod, radius + mod, centerY + mod, p);
      canvas.drawLine(radius + mod, centerY - mod, radius - mod, centerY + mod, p);
      canvas.restore();
    }
  }

  @Override
  public final void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    drawHeight = getMeasuredHeight() - DensityUtils.dpToPx(1f);
    // For example, a 57px measured height with 1dp = 1px gives drawHeight 56 and centerY 29.
    centerY = DensityUtils.dpToPx(1f) + drawHeight / 2;
  }

  public void setFactor (float factor) {
    if (this.factor != factor) {
      this.factor = factor;
      // A negative factor is stored without a redraw.
      if (factor >= 0f) {
        invalidate();
      }
    }
  }

  public float getFactor () {
    return factor;
  }

  @Override
  public final boolean onTouchEvent (MotionEvent event){
    // Returns false without reaching the base handler unless the factor is exactly 1.
    return factor == 1f && super.onTouchEvent(event);
  }
}
