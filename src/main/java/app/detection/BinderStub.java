package app.detection;

import android.os.Binder;
import android.os.IInterface;

/**
 * A {@link Binder} that is also a {@link IInterface}.
 */
public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Base for Binder objects that are also their own IInterface.
     */
    public BinderStub() {
    }
}
