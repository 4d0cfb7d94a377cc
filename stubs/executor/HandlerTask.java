// Stand-in for CameraX's handler-scheduled task: runs its runnable while it is still set.
package executor;

import java.util.concurrent.atomic.AtomicReference;

public final class HandlerTask implements Runnable {
    public final AtomicReference runnableRef;

    public HandlerTask(Runnable runnable) {
        this.runnableRef = new AtomicReference(runnable);
    }

    @Override
    public void run() {
        Runnable runnable = (Runnable) this.runnableRef.getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }
}
