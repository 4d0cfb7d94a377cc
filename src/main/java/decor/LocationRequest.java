package decor;

import android.os.CancellationSignal;

import app.location.SingleLocationRequest;
import app.ui.decor.MessageController;

/**
 * A location asked for a message screen: its timeout, its delivered flag and the listener that gets it.
 */
public final class LocationRequest {
    public final MessageController controller;
    public final CancellationSignal[] tasks = {new CancellationSignal()};
    public final boolean[] handled = new boolean[1];
    public final SingleLocationRequest.Listener callback;

    public LocationRequest(MessageController controller, SingleLocationRequest.Listener callback) {
        this.controller = controller;
        this.callback = callback;
    }
}
