/*
 * Posts each task to the main thread's looper after the given delay in milliseconds.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    public void schedule(int delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
