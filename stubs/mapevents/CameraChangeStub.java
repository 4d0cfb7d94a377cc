// Stand-in for the Maps camera-change binder stub (Play Services host): a call with code 1 hands the position to the listener.
package mapevents;

import android.os.IBinder;
import android.os.Parcel;

import app.detection.BinderStub;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraChangeStub extends BinderStub {
    public final CameraChangeListener listener;

    public CameraChangeStub(CameraChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        listener.onCameraChange(data.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(data));
        return true;
    }
}
