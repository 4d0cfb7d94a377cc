// Stand-in for the Play Services app's dynamite loader binder, answering as a device on which no module is installed.
package dynamite.loader;

import android.os.Binder;
import android.os.Parcel;

public final class PlayServicesLoader extends Binder {
    public static final int API_VERSION = 3;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        reply.writeNoException();
        if (code == 6) {
            reply.writeInt(API_VERSION);
        } else if (code == 3 || code == 5) {
            reply.writeInt(0);
        } else {
            reply.writeStrongBinder(null);
        }
        return true;
    }
}
