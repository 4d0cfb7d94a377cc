// Stand-in for Play Services' IObjectWrapper.Stub: the local binder side of a wrapped object.
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class WrappedObjectStub extends Binder implements WrappedObject {
    public static final String DESCRIPTOR = "remote.WrappedObject";

    public WrappedObjectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObject) {
            return (WrappedObject) local;
        }
        // A remote binder gets a bare lambda wrapper here, not the library's proxy class.
        return () -> binder;
    }
}
