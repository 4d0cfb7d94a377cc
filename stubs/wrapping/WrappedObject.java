// Stand-in for Play Services' ObjectWrapper: wraps a local object for a binder call and unwraps it again.
package wrapping;

import remote.WrappedObjectStub;

public final class WrappedObject extends WrappedObjectStub {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(remote.WrappedObject wrapper) {
        return wrapper == null ? null : ((WrappedObject) wrapper).wrapped;
    }
}
