/*
 * Holds a bitmap together with a mutable frame index.
 */
package media;

import android.graphics.Bitmap;

public final class Frame {
  public final Bitmap bitmap;
  public long index;

  public Frame (Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
