// Stand-in for the Maps UI-settings proxy (Play Services host).
package maps;

import android.os.IBinder;

import binder.ParcelBinder;

public final class UiSettingsProxy extends ParcelBinder {
    public UiSettingsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
