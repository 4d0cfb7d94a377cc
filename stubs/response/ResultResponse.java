// Stands in for Play Services' Response: wraps a successful result.
package response;

public class ResultResponse {
    public final StatusResult result;

    public ResultResponse(StatusResult result) {
        this.result = result;
    }
}
