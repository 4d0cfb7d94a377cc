/*
 * Saves the canvas and then clips it to a path, returning the count for restoreToCount.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CanvasUtil {
  public static int saveAndClip(Canvas canvas, Path path) {
    int saveCount = canvas.save();
    canvas.clipPath(path);
    return saveCount;
  }
}
