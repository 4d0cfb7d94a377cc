/*
 * Holds the latest pending result task and a main-thread handler.
 */
package search;

import android.os.Handler;
import android.os.Looper;

public class ResultController {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public ResultTask pendingTask;
}
