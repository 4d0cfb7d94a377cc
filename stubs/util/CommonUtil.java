// Stands in for the media player library's util: runs a task at once on the handler's own thread, else posts it.
package util;

import android.os.Handler;
import android.os.Looper;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
