package app.core;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(int delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }
}
