// Stand-in for the camera library's executor: runs camera callbacks one at a time, in order, on its own thread.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraExecutor implements Executor {
  private final ExecutorService thread = Executors.newSingleThreadExecutor();

  @Override
  public void execute(Runnable command) {
    thread.execute(command);
  }
}
