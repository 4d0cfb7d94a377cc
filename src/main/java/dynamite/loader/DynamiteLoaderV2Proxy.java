/*
 * Binder client for a second loader interface. Its two methods send the same four fields: a
 * wrapper binder, a module id, a version and a second wrapper, and they differ only in transaction
 * code. Each fills a parcel from obtainData, calls transactAndReadReply, converts the returned
 * binder with WrappedObjectStub.asInterface and recycles the reply.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

import parcels.ParcelUtils;

import remote.WrappedObject;
import remote.WrappedObjectStub;

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final WrappedObject loadModuleV2(WrappedObjectStub wrapper, String moduleId, int version, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeStrongInterface(data, extraWrapper);
        // Code 2 here is interpreted under the V2 descriptor given in the constructor, separately
        // from the first loader's code 2.
        Parcel reply = transactAndReadReply(data, 2);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleV2WithFallback(WrappedObjectStub wrapper, String moduleId, int version, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeStrongInterface(data, extraWrapper);
        // Code 3 is the only difference from loadModuleV2, so the argument order must stay
        // identical for both.
        Parcel reply = transactAndReadReply(data, 3);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
