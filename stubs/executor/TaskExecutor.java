// Stand-in for the camera library's main-thread executor type.
package executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
