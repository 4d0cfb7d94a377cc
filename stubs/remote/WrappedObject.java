// Stand-in for Play Services' IObjectWrapper: an object handed across a binder call.
package remote;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
