/*
 * Invalidates the owning adapter and then runs an optional follow-up. Step 0 also clears the
 * owner's scheduled flag first.
 */
package app.core;

public final class ResetRunnable implements Runnable {
  public final int step;
  public final Runnable after;
  public final SectionedAdapter owner;

  public ResetRunnable(int step, Runnable after, SectionedAdapter owner) {
    this.step = step;
    this.owner = owner;
    this.after = after;
  }

  @Override
  public void run() {
    switch (this.step) {
      default:
        this.owner.invalidate(0);
        Runnable runnable = this.after;
        if (runnable == null) {
          break;
        } else {
          runnable.run();
        }
        break;
      case 0:
        // Cleared before invalidating, so a new reset can be scheduled while this one completes.
        this.owner.scheduled = false;
        this.owner.invalidate(0);
        Runnable r = this.after;
        if (r == null) {
          break;
        } else {
          r.run();
        }
        break;
    }
  }
}
