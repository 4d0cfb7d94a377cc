package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import host.HostContext;

import java.util.concurrent.Executor;

public final class j_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final k_2 X;
    public final long a;
    public boolean c;
    public Runnable b;

    public j_2(HostContext hostContext) {
        this.X = hostContext;
        // Draw waiting ends 10000 ms (10 s) after construction.
        this.a = SystemClock.uptimeMillis() + 10000;
        this.c = false;
    }

    /**
     * Registers the draw listener at most once until it is removed.
     */
    public final void a(View view) {
        if (!this.c) {
            this.c = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Only the latest command is kept; an earlier one not yet run is replaced.
        this.b = command;
        View src = this.X.getWindow().getDecorView();
        if (this.c) {
            // invalidate must be called on the main thread; other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                src.invalidate();
                return;
            } else {
                src.postInvalidate();
                return;
            }
        }
        src.postOnAnimation(new a_2(1, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean reported;
        Runnable pending = this.b;
        if (pending != null) {
            pending.run();
            this.b = null;
            l_2 src = this.X.H0;
            synchronized (src.f) {
                reported = src.b;
            }
            if (reported) {
                // The listener cannot be removed inside onDraw, so the removal is posted to run.
                this.c = false;
                this.X.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        long deadline = this.a;
        // With no command by the deadline, the listener is detached anyway.
        if (SystemClock.uptimeMillis() > deadline) {
            this.c = false;
            this.X.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.X.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
