// Stand-in for AndroidX Activity's FullyDrawnReporter: its lock and whether the activity was reported fully drawn.
package androidx.activity;

public final class FullyDrawnReporter {
    public final Object lock = new Object();
    public boolean reportedFullyDrawn;
}
