/*
 * Limits redraws of one view to at most one per frame interval, where the interval is 1000 ms
 * divided by the lower of the display refresh rate and maxFps. Frame callbacks and the main-looper
 * handler all go through invalidateIfDue, which either invalidates now or posts one delayed
 * message. The scheduled flag stops further calls from stacking messages until that message fires.
 */
package app.ui.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.media.FrameInfo;
import app.media.FrameListener;
import app.media.FrameSource;

import app.emoji.DensityUtils;

/**
 * Throttles view invalidation calls to a max framerate.
 */
public final class ThrottledInvalidator implements FrameSource, FrameListener {

  public final Handler handler;
  public final float maxFps;
  public final View view;
  public boolean scheduled;
  public long lastInvalidateTime;

  public ThrottledInvalidator(View view, float maxFps) {
    this.view = view;
    // Zero would make the interval 1000 divided by zero, so it falls back to 60.
    this.maxFps = maxFps != 0 ? maxFps : 60.0f;
    this.handler =
        new Handler(
            Looper.getMainLooper(),
            msg -> {
              scheduled = false;
              invalidateIfDue();
              return true;
            });
  }

  public final void invalidateIfDue() {
    if (scheduled) {
      return;
    }
    long now = SystemClock.uptimeMillis();
    long frameIntervalMs = (long) (1000.f / Math.min(DensityUtils.getRefreshRate(), maxFps));
    long elapsedFromLastInvalidate = now - lastInvalidateTime;
    // Zero means nothing was drawn yet, so the first call invalidates at once. For example, with a
    // 16 ms interval, a last draw at 100 and now at 110, the message is delayed 6 ms.
    if (lastInvalidateTime != 0 && elapsedFromLastInvalidate < frameIntervalMs) {
      scheduled = true;
      handler.sendEmptyMessageDelayed(0, frameIntervalMs - elapsedFromLastInvalidate);
    } else {
      scheduled = false;
      view.invalidate();
      lastInvalidateTime = SystemClock.uptimeMillis();
    }
  }

  @Override
  public final void onFrameStart(FrameInfo frameInfo) {
    invalidateIfDue();
  }

  @Override
  public final void onFrameStartAt(FrameInfo frameInfo, long vsyncTimeMs) {
    invalidateIfDue();
  }

}
