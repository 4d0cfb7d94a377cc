// Stand-in for the camera library's shared high-priority scheduler: one daemon thread running commands in order.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;

public final class SharedScheduler implements Executor {
    public static volatile SharedScheduler instance;
    private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "CameraX-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
