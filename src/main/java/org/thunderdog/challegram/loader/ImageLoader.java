package org.thunderdog.challegram.loader;

import android.graphics.Bitmap;

import app.media.ImageRequest;
import app.media.ImageTarget;
import app.media.ThemeKeys;

import java.util.HashMap;

import org.drinkless.tdlib.TdApi;

public final class ImageLoader {
  private static ImageLoader instance;
  public final HashMap<ThemeKeys, ImageRequest> loading = new HashMap<>();
  public final HashMap<ThemeKeys, Bitmap> bitmaps = new HashMap<>();
  public final HashMap<Integer, Boolean> states = new HashMap<>();

  public static synchronized ImageLoader instance () {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  public synchronized void startLoad (ThemeKeys key, ImageRequest request) {
    loading.put(key, request);
  }

  public synchronized void cancelLoad (ImageRequest request) {
    loading.values().remove(request);
  }

  public synchronized void onBitmapReady (Bitmap bitmap, ThemeKeys key, boolean success) {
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
