// Stand-in for the Play Services Maps bitmap descriptor factory proxy (the remote side is the Maps module).
package bitmaps;

import android.os.IBinder;

import binder.ParcelBinder;

public final class DescriptorFactoryProxy extends ParcelBinder implements DescriptorFactory {
    public DescriptorFactoryProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
