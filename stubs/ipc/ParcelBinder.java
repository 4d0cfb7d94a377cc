// Stand-in for Play Services' BaseProxy under the name the binder calls use.
package ipc;

import android.os.IBinder;

public class ParcelBinder extends BaseProxy {
    public ParcelBinder(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
