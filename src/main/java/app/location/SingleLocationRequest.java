/*
 * Holds the listener and client for one location request, plus one-element arrays so that code
 * holding the final fields can still swap the cancellation signal or flip the delivered flag.
 */
package app.location;

import android.location.Location;
import android.os.CancellationSignal;

public final class SingleLocationRequest {
    public final CancellationSignal[] timeout = {new CancellationSignal()};
    /**
     * Starts false.
     */
    public final boolean[] delivered = new boolean[1];
    public final Listener listener;
    public final Client client;

    public SingleLocationRequest(Listener listener, Client client) {
        this.listener = listener;
        this.client = client;
    }

    public interface Listener {
        void onLocation(Location location);
    }

    public interface Client {
        void removeLocationUpdates(Object request);
    }
}
