package androidx.activity;

import app.camera3.ImageCaptureQueue;
import app.media2.ReleaseTask;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 1: {
                j_2 executor = (j_2) this.b;
                Runnable pending = executor.b;
                if (pending != null) {
                    pending.run();
                    executor.b = null;
                }
                break;
            }
            case 29: {
                ReleaseTask task = (ReleaseTask) this.b;
                if (!task.released) {
                    task.released = true;
                    task.listener = null;
                }
                break;
            }
            case 15:
                ((ImageCaptureQueue) this.b).processNext();
                break;
            default:
                break;
        }
    }
}
