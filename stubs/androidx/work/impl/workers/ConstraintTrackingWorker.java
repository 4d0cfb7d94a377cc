// Stand-in for WorkManager's constraint-tracking worker; only its class name is read.
package androidx.work.impl.workers;

public final class ConstraintTrackingWorker {
}
