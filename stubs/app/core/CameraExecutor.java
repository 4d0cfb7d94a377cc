// Stand-in for CameraX's camera executor.
package app.core;

import java.util.concurrent.Executor;

public class CameraExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
