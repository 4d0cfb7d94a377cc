/*
 * Runs one of three deferred actions, chosen by kind, on the object held in target. The target
 * must be the type that matches its kind, or run throws ClassCastException. Kinds other than 1, 15
 * and 29 do nothing.
 */
package androidx.activity;

import app.camera3.ImageCaptureQueue;
import app.media2.ReleaseTask;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ReportFullyDrawnExecutor executor = (ReportFullyDrawnExecutor) this.target;
                // The pending runnable is cleared only after it returns, so a later run finds null
                // and does nothing.
                Runnable pending = executor.currentRunnable;
                if (pending != null) {
                    pending.run();
                    executor.currentRunnable = null;
                }
                break;
            }
            case 29: {
                ReleaseTask task = (ReleaseTask) this.target;
                // The released check makes repeat runs no-ops, so the session is dropped once.
                if (!task.released) {
                    task.released = true;
                    task.session = null;
                }
                break;
            }
            case 15:
                ((ImageCaptureQueue) this.target).processNext();
                break;
            default:
                break;
        }
    }
}
