// Stand-in for the camera library's observer: takes each delivered value.
package app.listeners;

import app.camera3.CallbackHost;
import app.camera3.CallbackItem;

public interface CallbackListener extends CallbackHost {
    void deliver(CallbackItem item);
}
