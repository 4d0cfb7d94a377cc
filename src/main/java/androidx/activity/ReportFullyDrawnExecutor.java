/*
 * Runs commands on the draw pass of the activity's decor view until the activity reports being
 * fully drawn or a ten-second watch expires. viewCreated registers the draw listener, execute
 * stores a command and requests a redraw, and onDraw runs it. Once reporting is done or time is
 * up, onDrawScheduled is cleared and run detaches the listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import host.HostContext;

import java.util.concurrent.Executor;

public final class ReportFullyDrawnExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity activity;
    public final long endWatchTimeMillis;
    public boolean onDrawScheduled;
    public Runnable currentRunnable;

    public ReportFullyDrawnExecutor(HostContext hostContext) {
        this.activity = hostContext;
        // The watch window ends ten seconds after construction.
        this.endWatchTimeMillis = SystemClock.uptimeMillis() + 10000;
        this.onDrawScheduled = false;
    }

    public final void viewCreated(View view) {
        // Stops the listener from being registered twice.
        if (!this.onDrawScheduled) {
            this.onDrawScheduled = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Only one command is held, so a second execute before the next draw replaces the first.
        this.currentRunnable = command;
        View decorView = this.activity.getWindow().getDecorView();
        if (this.onDrawScheduled) {
            // invalidate must be called on the main thread; other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Before viewCreated there is no draw listener, so the command is handed to the next
        // animation frame.
        decorView.postOnAnimation(new TaskRunnable(1, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean reported;
        Runnable pending = this.currentRunnable;
        if (pending != null) {
            pending.run();
            this.currentRunnable = null;
            FullyDrawnReporter reporter = this.activity.fullyDrawnReporter;
            synchronized (reporter.lock) {
                reported = reporter.reportedFullyDrawn;
            }
            if (reported) {
                this.onDrawScheduled = false;
                // Removal is posted because a draw listener cannot be removed while its own onDraw
                // runs.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // With nothing pending, idle draws detach the listener only after the watch window ends.
        if (SystemClock.uptimeMillis() > this.endWatchTimeMillis) {
            this.onDrawScheduled = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
