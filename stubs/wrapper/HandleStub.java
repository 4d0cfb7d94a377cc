// Stand-in for Play Services' object wrapper stub: turns a binder from a reply into an object handle.
package wrapper;

import android.os.IBinder;

public final class HandleStub implements ObjectHandle {
    private final IBinder binder;

    private HandleStub(IBinder binder) {
        this.binder = binder;
    }

    public static ObjectHandle asInterface(IBinder binder) {
        return binder == null ? null : new HandleStub(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
