// Stand-in for the Maps click binder stub (Play Services host): a call with code 1 hands the point to the listener.
package mapevents;

import android.os.IBinder;
import android.os.Parcel;

import app.detection.BinderStub;

public final class MapClickStub extends BinderStub {
    public final MapClickListener listener;

    public MapClickStub(MapClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        listener.onMapClick(data.readDouble(), data.readDouble());
        return true;
    }
}
