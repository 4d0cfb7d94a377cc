/*
 * A lazily created singleton that loads bitmaps from local files. startLoad records the request
 * under its key and queues a decode on a NotificationQueue. When the decode finishes, the bitmap
 * is published only if that same request is still recorded, so after cancelLoad or a newer
 * startLoad for the key the result is dropped. Decoded bitmaps stay in bitmaps, under the same
 * key.
 */
package org.thunderdog.challegram.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.core.NotificationQueue;
import app.media.ImageRequest;
import app.media.ImageTarget;
import app.media.ImageKey;

import java.io.File;
import java.util.HashMap;

import org.drinkless.tdlib.TdApi;

public final class ImageLoader {
  private static ImageLoader instance;
  public final HashMap<ImageKey, ImageRequest> loading = new HashMap<>();
  public final HashMap<ImageKey, Bitmap> bitmaps = new HashMap<>();
  public final HashMap<Integer, Boolean> states = new HashMap<>();
  private final NotificationQueue thread = new NotificationQueue();

  /**
   * Synchronized on the class, so concurrent first calls still create a single instance.
   */
  public static synchronized ImageLoader instance () {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  public synchronized void startLoad (ImageKey key, ImageRequest request) {
    loading.put(key, request);
    thread.enqueue(() -> {
      String path = request.file.local.path;
      // A missing path, a path that is not a file, or a file BitmapFactory cannot decode gives
      // null, which onBitmapReady treats as a failure.
      Bitmap bitmap = new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
      synchronized (this) {
        // Identity check: if the request was cancelled or replaced, this finds null or a different
        // request, and the bitmap is discarded.
        if (loading.get(key) == request) {
          onBitmapReady(bitmap, key, bitmap != null);
        }
      }
    });
  }

  public synchronized void cancelLoad (ImageRequest request) {
    // Removes only the first entry whose value equals request. The queued decode still runs, but
    // its result is then ignored.
    loading.values().remove(request);
  }

  public synchronized void onBitmapReady (Bitmap bitmap, ImageKey key, boolean success) {
    // The loading entry is cleared even on failure, and a failed load leaves any bitmap already
    // cached for the key in place.
    loading.remove(key);
    if (success) {
      bitmaps.put(key, bitmap);
    }
  }

  public synchronized void onStateChanged (int id, boolean active) {
    states.put(id, active);
  }

  public void onFileLoaded (ImageTarget target, TdApi.File file) {
    target.file = file;
  }
}
