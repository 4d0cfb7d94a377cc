// Stand-in for the camera library's direct executor: runs each command on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class SharedStore implements Executor {
    public static volatile SharedStore instance;

    public SharedStore(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
