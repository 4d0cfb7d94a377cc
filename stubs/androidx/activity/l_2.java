// Stand-in for AndroidX Activity's FullyDrawnReporter: its lock and whether the activity was reported fully drawn.
package androidx.activity;

public final class l_2 {
    public final Object f = new Object();
    public boolean b;
}
