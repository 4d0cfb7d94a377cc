// Stand-in for the camera library's camera control (its AE trigger control) and for the owner that posted actions start or dispatch to.
package app.camera;

import futures.FutureCompleter;

public class CameraControl {
    public final Host host = new Host();
    public final AeController aeController = new AeController();
    public boolean started;
    public Object dispatched;

    public void onStart() {
        started = true;
    }

    public void dispatchMehIfHandled(Object target) {
        dispatched = target;
    }

    public static final class Host {
        public Object target;
    }

    public static final class AeController {
        public FutureCompleter pendingTrigger;
        public boolean triggerCancelled;

        public void trigger(FutureCompleter completer) {
            pendingTrigger = completer;
            triggerCancelled = false;
        }

        public void cancelTrigger(boolean cancelAf, boolean cancelAe) {
            if (cancelAe && pendingTrigger != null) {
                pendingTrigger.future.cancel(true);
                pendingTrigger = null;
                triggerCancelled = true;
            }
        }
    }
}
