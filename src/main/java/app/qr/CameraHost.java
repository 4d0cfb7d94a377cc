/*
 * Pairs an Android context with a host view; both are fixed at construction.
 */
package app.qr;

import android.content.Context;

public class CameraHost {
    public final Context context;
    public final HostView view;

    public CameraHost(Context context, HostView view) {
        this.context = context;
        this.view = view;
    }
}
