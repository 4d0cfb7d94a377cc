// Stand-in for a renamed library's handler factory: a Handler on the given looper.
package f7;

import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    private b_2() {
    }

    public static Handler d(Looper looper) {
        return new Handler(looper);
    }
}
