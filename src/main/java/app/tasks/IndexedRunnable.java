/*
 * Runnable that tags a target with an index and, when run, just runs the target.
 */
package app.tasks;

public final class IndexedRunnable implements Runnable {
  public final int index;
  public final Runnable target;

  public IndexedRunnable(int index, Runnable target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public void run() {
    target.run();
  }
}
