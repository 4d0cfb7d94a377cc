/*
 * Runs submitted tasks one at a time, in submission order, on a single daemon thread named
 * NotificationQueue.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NotificationQueue {
  private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "NotificationQueue");
    thread.setDaemon(true);
    return thread;
  });

  public void enqueue(Runnable runnable) {
    thread.execute(runnable);
  }
}
