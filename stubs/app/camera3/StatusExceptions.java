// Stand-in for Play Services' ApiExceptionUtil: turns a failed Status into its exception.
package app.camera3;

import api.StatusException;

import com.google.android.gms.common.api.Status;

public final class StatusExceptions {
    public static StatusException fromStatus(Status status) {
        return new StatusException(status);
    }
}
