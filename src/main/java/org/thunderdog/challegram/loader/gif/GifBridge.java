/*
 * A lazily created singleton for GIF work. It owns a handler thread named GifThread, a list of
 * requested GifFiles, and a map of watcher records keyed by GifFile.toString. onFrameReady looks
 * up the record for an animation's file and notifies each watcher that its weak reference still
 * holds.
 */
package org.thunderdog.challegram.loader.gif;

import android.os.Message;

import media.GifAnimation;
import threads.BaseHandlerThread;
import media.GifFile;
import java.util.ArrayList;
import java.util.HashMap;
import media.GifRecord;
import media.GifWatcher;
import media.WatcherReference;

public final class GifBridge {
  private static GifBridge instance;

  public final BaseHandlerThread thread = new BaseHandlerThread("GifThread") {
    @Override
    public void process (Message message) {
    }
  };

  public static synchronized GifBridge instance () {
    if (instance == null) {
      instance = new GifBridge();
    }
    return instance;
  }

  public void onFrameReady (GifAnimation animation, boolean fromCache) {
    // Locks the records map rather than the instance, so it does not contend with load, which
    // synchronizes on the instance.
    synchronized (records) {
      GifRecord record = records.get(animation.gifFile.toString());
      if (record != null) {
        for (WatcherReference reference : record.references) {
          // A null result means the watcher was collected; that reference is skipped but stays in
          // the list.
          GifWatcher watcher = reference.watcher.get();
          if (watcher != null) {
            // Watchers are called while the records lock is held.
            watcher.onStateChanged(animation.gifFile);
          }
        }
      }
    }
  }

  public final ArrayList<GifFile> loading = new ArrayList<>();

  public synchronized void load (GifFile file) {
    file.loadRequested = true;
    // No duplicate check is made, so a file requested twice is added twice.
    loading.add(file);
  }

  public final HashMap<String, GifRecord> records = new HashMap<>();
}
