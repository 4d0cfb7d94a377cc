package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.detection.ColorConverter;
import app.emoji.DensityUtils;
import gesture.TouchHelper;

/**
 * A bar drawn over a list or a chat's bottom: a strip in the theme's filling colour, taking
 * touches through its touch helper on behalf of touchTarget.
 */
public class OverlayView {
  public static class State {
    public boolean visible;
  }

  public final State state = new State();
  public TouchHelper touchHelper;
  public View touchTarget;
  private final Paint paint = new Paint();

  public static int getOverlayHeight() {
    return DensityUtils.dp(48f);
  }

  public void drawAt(Canvas canvas, int top) {
    paint.setColor(ColorConverter.getColor(1));
    canvas.drawRect(0, top, canvas.getWidth(), top + getOverlayHeight(), paint);
  }
}
