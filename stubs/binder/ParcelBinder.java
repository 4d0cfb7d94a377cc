// Stand-in for the Play Services binder proxy base under its Maps name: requests carry the interface token; a reply's exception is rethrown.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

public class ParcelBinder extends BaseProxy {
    public ParcelBinder(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public Parcel obtainParcel() {
        return obtainData();
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transactAndReadReply(data, code);
    }

    public void transactVoid(Parcel data, int code) throws RemoteException {
        transactForReply(data, code).recycle();
    }
}
