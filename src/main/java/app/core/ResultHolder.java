/*
 * Holds one result per generation for a client and hands it to queued waiters. A delivery updates
 * the cached result only when its generation still matches. Closing bumps the generation, drops
 * the result, and answers every waiter with null. Waiters are copied under the lock and invoked
 * outside it, so callbacks never run while the lock is held.
 */
package app.core;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

import app.callback.MultiHandler;
import app.functions.Callback;
import app.functions.RequestQueue;

public final class ResultHolder implements ClientListener {
  public final FileView client;
  public final RequestQueue queue;
  public TdApi.Object result;
  public boolean pending;
  public int generation;
  public final ArrayList<Callback> waiters = new ArrayList<>();
  public final Object lock = new Object();

  // Results for an outdated generation are ignored.
  public final void deliverResult(int expectedGeneration, TdApi.Object object) {
    ArrayList<Callback> waiters;
    synchronized (this.lock) {
      if (this.generation != expectedGeneration) {
        return;
      }
      this.pending = false;
      this.result = object;
      // The copy is taken only when waiters exist, and the list is cleared under the lock, so each
      // waiter is called once.
      waiters = this.waiters.isEmpty() ? null : new ArrayList<>(this.waiters);
      if (waiters != null) {
        this.waiters.clear();
      }
    }

    if (waiters != null) {
      for (Callback obJob : waiters) {
        obJob.accept(object);
      }
    }
  }

  /**
   * Registers itself with the client's listeners, which is how onClose reaches it.
   */
  public ResultHolder(FileView file, MultiHandler multiHandler) {
    this.client = file;
    this.queue = multiHandler;
    file.clientListeners.add(this);
  }

  @Override
  public void onReset() {
  }

  @Override
  public void setActive(boolean flag) {
  }

  @Override
  public void onClose() {
    ArrayList<Callback> waiters;
    synchronized (this.lock) {
      this.generation++;
      this.result = null;
      waiters = this.waiters.isEmpty() ? null : new ArrayList<>(this.waiters);
      if (waiters != null) {
        this.waiters.clear();
      }
    }

    if (waiters != null) {
      for (Callback callback : waiters) {
        callback.accept(null);
      }
    }
  }
}
