// Stand-in for the Maps map-delegate proxy (Play Services host).
package maps;

import android.os.IBinder;

import binder.ParcelBinder;

public final class MapProxy extends ParcelBinder {
    public MapProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
