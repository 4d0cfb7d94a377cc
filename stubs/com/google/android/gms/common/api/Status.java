// Stand-in for Play Services' Status: a status code with its message.
package com.google.android.gms.common.api;

public final class Status {
    public final int b;
    public final String message;
    public android.app.PendingIntent X;

    public Status(int code, String message) {
        this.b = code;
        this.message = message;
    }
}
