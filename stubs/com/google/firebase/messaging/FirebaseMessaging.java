// Stand-in for Firebase Messaging: whether auto-init is on and whether a sync was started.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean autoInitEnabled;
    public boolean syncStarted;

    public boolean isAutoInitEnabled() {
        return this.autoInitEnabled;
    }

    public void startSyncIfNecessary() {
        this.syncStarted = true;
    }
}
