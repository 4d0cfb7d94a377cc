package app.media;

/**
 * Kind 0 cancels the controller's task and any other kind finishes it; both pass true.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final ChatController target;

    @Override
    public final void run() {
        int type = kind;
        ChatController ctx = target;
        switch (type) {
            case 0: {
                ctx.cancelTask(true);
                break;
            }
            default: {
                ctx.finishTask(true);
                break;
            }
        }
    }

    public TaskRunnable(ChatController target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
