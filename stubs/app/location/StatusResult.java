// Stand-in for a Play Services location call's result: the Status it ended with.
package app.location;

import com.google.android.gms.common.api.Status;

public class StatusResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
