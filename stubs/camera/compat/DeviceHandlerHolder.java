// Stand-in for the camera library's device compat holder (camera host): the handler that camera callbacks run on.
package camera.compat;

import android.os.Handler;

public final class DeviceHandlerHolder {
    public final Handler handler;

    public DeviceHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
