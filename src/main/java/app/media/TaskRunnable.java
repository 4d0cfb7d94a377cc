/*
 * Runs one action on a ChatController: kind 0 cancels its task and any other kind finishes it,
 * both passing true.
 */
package app.media;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final ChatController target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                target.cancelTask(true);
                break;
            }
            default: {
                target.finishTask(true);
                break;
            }
        }
    }

    public TaskRunnable(ChatController target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
