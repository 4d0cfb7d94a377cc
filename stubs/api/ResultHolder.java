// Stand-in for Play Services' BaseImplementation.ResultHolder: receives a call's Status.
package api;

import com.google.android.gms.common.api.Status;

public interface ResultHolder {
    void setResult(Status status);
}
