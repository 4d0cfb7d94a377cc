/*
 * Mutable counters plus a TaskQueue; acquire adds delta to holds and returns the new total, and
 * invalidate only increments version.
 */
package app.core;

public class SectionedAdapter {
  public boolean scheduled;
  public int version;
  public int pendingCount;
  public int holds;
  public final TaskQueue queue = new TaskQueue();

  public int acquire(int delta) {
    holds += delta;
    return holds;
  }

  public void invalidate(int flags) {
    version++;
  }
}
