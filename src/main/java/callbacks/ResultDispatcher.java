/*
 * TDLib result handler tagged with a target, request id, query and kind. It only stores the
 * answer, in a volatile field, so another thread reading result sees the latest one.
 */
package callbacks;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;

public final class ResultDispatcher implements Client.ResultHandler {
    public final Object target;
    public final int requestId;
    public final String query;
    public final int kind;
    public volatile TdApi.Object result;

    public ResultDispatcher(Object target, int requestId, String query, int kind) {
        this.target = target;
        this.requestId = requestId;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void onResult(TdApi.Object object) {
        result = object;
    }
}
