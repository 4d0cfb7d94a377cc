package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NotificationQueue {
  private final ExecutorService thread = Executors.newSingleThreadExecutor();

  public void enqueue(Runnable runnable) {
    thread.execute(runnable);
  }
}
