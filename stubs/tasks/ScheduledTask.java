// Stand-in for Play Services' scheduled task: runs its action when executed.
package tasks;

public final class ScheduledTask {
    public final Runnable action;

    public ScheduledTask(Runnable action) {
        this.action = action;
    }

    public void execute() {
        this.action.run();
    }
}
