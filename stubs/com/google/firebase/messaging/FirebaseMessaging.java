// Stand-in for Firebase Messaging: whether auto-init is on and whether a sync was started.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean autoInitEnabled;
    public boolean syncStarted;

    public boolean e() {
        return this.autoInitEnabled;
    }

    public void g() {
        this.syncStarted = true;
    }
}
