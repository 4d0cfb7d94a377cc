// Stands in for the app's native (JNI) animation library: no decoding here; a cache can be made only for a file that exists.
package org.thunderdog.challegram;

import android.graphics.Bitmap;

import java.io.File;

public final class N {
  private N () {
  }

  public static int createLottieCache (long ptr, String path, Bitmap cached, Bitmap bitmap, boolean firstFrame, boolean forward) {
    return ptr != 0 && new File(path).isFile() ? 0 : 1;
  }

  public static void getLottieFrame (long ptr, Bitmap bitmap, long frame) {
  }
}
