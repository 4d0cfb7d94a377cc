/*
 * Keeps one process-wide singleton holding a FileView per account id, created on first request and
 * reused afterwards, plus shared flags and a list of ChatOpener objects. Both instance() and
 * account() are synchronized, so concurrent callers get the same objects.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

public final class GlobalState {
  private static GlobalState instance;
  private final SparseArray<FileView> accounts = new SparseArray<>();

  public static synchronized GlobalState instance() {
    if (instance == null) {
      instance = new GlobalState();
    }
    return instance;
  }

  public synchronized FileView account(int accountId) {
    FileView session = accounts.get(accountId);
    if (session == null) {
      session = new FileView(accountId);
      accounts.put(accountId, session);
    }
    return session;
  }

  /**
   * Makes sure the account's FileView exists, then runs the task on the calling thread before
   * returning.
   */
  public static void runWithAccount(Context context, int accountId, String reason, Runnable task) {
    instance().account(accountId);
    task.run();
  }

  public boolean emulatorDetected;
  public final ArrayList<ChatOpener> openers = new ArrayList<>();
  public ChatOpener current;
}
