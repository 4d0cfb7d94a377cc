// Stands in for Play Services' ResultCallback and OnSuccessListener.
package tasks;

import result.ApiResult;

public interface SuccessListener {
    void onComplete(ApiResult result);

    void onLocationResult(Object result);
}
