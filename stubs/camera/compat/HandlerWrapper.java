// Stand-in for the camera library's holder of the handler that camera callbacks run on.
package camera.compat;

import android.os.Handler;

public final class HandlerWrapper {
  public final Handler handler;

  public HandlerWrapper(Handler handler) {
    this.handler = handler;
  }
}
