// Stand-in for Firebase Messaging: only whether automatic initialisation is on.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean autoInitEnabled;

    public boolean e() {
        return autoInitEnabled;
    }
}
