// Stand-in for a Play Services service proxy.
package sender;

import android.os.IBinder;

import ipc.ParcelBinder;

public class SenderState extends ParcelBinder {
    public SenderState(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
