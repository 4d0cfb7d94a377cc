// Stand-in for a renamed library's handler factory: a Handler on the given looper.
package f7;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
