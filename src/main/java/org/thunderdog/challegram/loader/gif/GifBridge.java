package org.thunderdog.challegram.loader.gif;

import app.gif.GifFile;
import java.util.ArrayList;

public final class GifBridge {
  private static GifBridge instance;

  public final ArrayList<GifFile> loading = new ArrayList<>();

  public static synchronized GifBridge instance () {
    if (instance == null) {
      instance = new GifBridge();
    }
    return instance;
  }

  public synchronized void load (GifFile file) {
    file.loadRequested = true;
    loading.add(file);
  }
}
