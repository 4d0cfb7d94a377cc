/*
 * Exercises the dynamite loader proxies. A local Binder receives the transaction, checks the
 * interface token, records the transaction code and each argument in the order it reads them, and
 * replies with a wrapped module. A second test expects null from both proxies when the loader has
 * no module.
 */
package dynamite.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.WrappedObjectStub;
import wrapping.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {

    @Test
    public void loadModuleSendsCodeAndArgumentsInOrderAndReadsTheReturnedWrapper() throws Exception {
        WrappedObject module = new WrappedObject("module");
        WrappedObject context = new WrappedObject("context");
        WrappedObject extra = new WrappedObject("extra");
        // Slot 0 holds the transaction code; slots 1 to 4 hold the arguments in the order they are
        // read.
        Object[] seen = new Object[5];
        Binder loader = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws SecurityException if the proxy wrote a different interface descriptor.
                data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoader");
                seen[0] = code;
                // Reads must follow the proxy's write order of binder, string, int, binder; any
                // other order would misread the parcel.
                seen[1] = WrappedObject.unwrap(WrappedObjectStub.asInterface(data.readStrongBinder()));
                seen[2] = data.readString();
                seen[3] = data.readInt();
                seen[4] = WrappedObject.unwrap(WrappedObjectStub.asInterface(data.readStrongBinder()));
                // The reply puts the no-exception header ahead of the result binder.
                reply.writeNoException();
                reply.writeStrongBinder(module);
                return true;
            }
        };
        remote.WrappedObject result = new DynamiteLoaderProxy(loader).loadModuleWithFallback(context, "barcode", 4, extra);
        // Code 8 is the transaction that loadModuleWithFallback sends.
        assertEquals(8, seen[0]);
        assertEquals("context", seen[1]);
        assertEquals("barcode", seen[2]);
        assertEquals(4, seen[3]);
        assertEquals("extra", seen[4]);
        // The returned binder unwraps to the very module object the reply carried.
        assertSame(module, result);
    }

    @Test
    public void playServicesWithoutTheModuleLoadsNothing() throws Exception {
        WrappedObject context = new WrappedObject("context");
        // Both proxy versions return null for this loader.
        assertNull(new DynamiteLoaderProxy(new PlayServicesLoader()).loadModuleWithVersion(context, "barcode", true, 5L));
        assertNull(new DynamiteLoaderV2Proxy(new PlayServicesLoader()).loadModuleV2(context, "barcode", 1, context));
    }
}
