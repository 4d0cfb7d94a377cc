/*
 * Tracks a selected flag for an icon and animates a progress value toward 0 or 1 with an
 * overshoot. The host view is invalidated on each change of progress. The label's width and text
 * direction are measured once, at construction.
 */
package app.theme;

import anim.ChatAnimator;
import anim.Observer;
import anim.ObservedAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import de.LocaleUtils;
import core.TextUtil;
import app.tasks.ModeView;
import app.emoji.DrawingUtils;
import app.emoji.ErrorUtils;

public final class ToggleIconAnimator implements Observer {
  public final ModeView host;
  public final View icon;

  public final String label;
  public final int textWidth;
  public final boolean rtl;

  /**
   * With overshoot, progress briefly passes its target before settling.
   */
  public static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(1.28f);
  public ChatAnimator animator;
  public float progress;

  public boolean selected;

  public ToggleIconAnimator (ModeView host, ImageView icon, String label) {
    this.host = host;
    this.icon = icon;
    this.label = label;
    this.rtl = LocaleUtils.isRtl(label);
    this.textWidth = (int) TextUtil.measureText(label, DrawingUtils.getTextPaint(12f, rtl));
  }

  public void setSelectedAnimated (boolean selected) {
    if (this.selected != selected) {
      this.selected = selected;
      float target = selected ? 1f : 0f;
      // The animator is built on first use, starting from the current progress, and is reused for
      // later toggles, each running 230 ms.
      if (this.animator == null) {
        this.animator = new ChatAnimator(0, this, OVERSHOOT_INTERPOLATOR, 230L, progress);
      }
      this.animator.animateTo(null, target);
      // Haptic feedback fires only when the icon becomes selected, not on deselection.
      if (selected)
        ErrorUtils.hapticVibrate(icon, false, false);
    }
  }

  @Override
  public void onFactorChanged (int id, float factor, float fraction, ObservedAnimator callback) {
    if (this.progress != factor) {
      this.progress = factor;
      host.invalidate();
    }
  }

  @Override
  public void onFactorChangeFinished (float factor, int id, ObservedAnimator callback) { }
}
