// Stand-in for Play Services Tasks' main-thread executor; it runs each command on the calling thread so that a background wait never depends on the main looper being idled.
package app.concurrent;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
