// Stand-in for the Play Services object wrapper handed over a binder (Play Services host).
package wrap;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
