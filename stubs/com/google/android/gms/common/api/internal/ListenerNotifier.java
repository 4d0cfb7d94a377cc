// Stand-in for Play Services' listener notifier interface (renamed library class).
package com.google.android.gms.common.api.internal;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
