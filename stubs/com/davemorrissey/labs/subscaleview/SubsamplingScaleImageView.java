// Stands in for the subsampling-scale-image-view library's zoomable image view (Maven serves it only as an Android archive).
package com.davemorrissey.labs.subscaleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class SubsamplingScaleImageView extends View {
  public interface OnAnimationEventListener {
    void onComplete ();
  }

  public static class DefaultOnAnimationEventListener implements OnAnimationEventListener {
    @Override
    public void onComplete () { }
  }

  private float scale = 1f;
  private float minScale = 1f;

  public SubsamplingScaleImageView (Context context) {
    super(context);
  }

  public float getScale () {
    return scale;
  }

  public float getMinScale () {
    return minScale;
  }

  public void resetScaleAndCenter () {
    scale = minScale;
    invalidate();
  }

  /**
   * Animates even with no image loaded and reports only the end, whereas the library's animation
   * needs a ready image and also reports interruptions.
   */
  public void animateScale (float target, OnAnimationEventListener listener) {
    ValueAnimator animator = ValueAnimator.ofFloat(scale, target);
    animator.addUpdateListener(a -> {
      scale = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd (Animator animation) {
        listener.onComplete();
      }
    });
    animator.start();
  }
}
