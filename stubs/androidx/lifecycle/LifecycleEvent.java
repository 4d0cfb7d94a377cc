// Stand-in for AndroidX Lifecycle.Event, each with the state it leads to (0 destroyed, 1 created, 2 started, 3 resumed).
package androidx.lifecycle;

public enum LifecycleEvent {
    ON_CREATE(1), ON_START(2), ON_RESUME(3), ON_PAUSE(2), ON_STOP(1), ON_DESTROY(0);

    public final int state;

    LifecycleEvent(int state) {
        this.state = state;
    }
}
