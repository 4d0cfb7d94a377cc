/*
 * Binder client for a remote module-loader interface. Each method fills a parcel from obtainData
 * with a wrapper binder, a module id and a version or flag. It sends the parcel under its own
 * transaction code through transactAndReadReply, turns the returned binder into a WrappedObject
 * via WrappedObjectStub.asInterface, and recycles the reply. Field order and codes must match what
 * the remote side reads, because parcels carry no field names.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

import parcels.ParcelUtils;

import remote.WrappedObject;
import remote.WrappedObjectStub;

public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final WrappedObject loadModule(WrappedObjectStub wrapper, String moduleId, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        // Code 2 selects the remote call here; loadRemoteModule sends the same three fields under
        // code 4, so only the code tells the two apart.
        Parcel reply = transactAndReadReply(data, 2);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        // The binder is read out before recycling, since a recycled parcel goes back to the pool
        // and may be reused.
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleWithFallback(WrappedObjectStub wrapper, String moduleId, int version, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        // The second wrapper is written after the version; the remote side reads fields in this
        // order for code 8.
        ParcelUtils.writeStrongInterface(data, extraWrapper);
        Parcel reply = transactAndReadReply(data, 8);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadRemoteModule(WrappedObjectStub wrapper, String moduleId, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        Parcel reply = transactAndReadReply(data, 4);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject loadModuleWithVersion(WrappedObjectStub wrapper, String moduleId, boolean enabled, long time) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(moduleId);
        // The flag travels as an int, 1 for true and 0 for false, followed by a 64-bit long in
        // place of an int version.
        data.writeInt(enabled ? 1 : 0);
        data.writeLong(time);
        Parcel reply = transactAndReadReply(data, 7);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
