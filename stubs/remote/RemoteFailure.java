// Stand-in for the Maps runtime remote exception (Play Services host).
package remote;

import android.os.RemoteException;

public final class RemoteFailure extends RuntimeException {
    public RemoteFailure(RemoteException cause) {
        super(cause);
    }
}
