// Stand-in for WorkManager's Worker: does its work and settles its future.
package androidx.work;

import androidx.work.impl.SettableFuture;

import results.WorkResult;

public abstract class Worker {
    public final SettableFuture future = new SettableFuture();

    public abstract WorkResult doWork();
}
