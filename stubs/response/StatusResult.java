// Stands in for a Play Services result that carries its Status.
package response;

import com.google.android.gms.common.api.Status;

import result.ApiResult;

public class StatusResult implements ApiResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
