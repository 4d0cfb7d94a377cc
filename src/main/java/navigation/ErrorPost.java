/*
 * A Runnable that, when run, casts its stored error to a TDLib object and passes it to the
 * listener's onError.
 */
package navigation;

import org.drinkless.tdlib.TdApi;

import app.core.ErrorListener;

public final class ErrorPost implements Runnable {
    public final ErrorListener listener;
    public final int kind;
    public final Object error;

    public ErrorPost(ErrorListener listener, int kind, Object error) {
        this.listener = listener;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        // The cast fails with ClassCastException when run if error is not a TdApi.Object. A null
        // error passes through the cast.
        listener.onError((TdApi.Object) error);
    }
}
