// Stand-in for Play Services' Status: a status code with its message.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;
    public final String message;
    public android.app.PendingIntent resolution;

    public Status(int code, String message) {
        this.statusCode = code;
        this.message = message;
    }
}
