// Stand-in for AndroidX Lifecycle: the owner's current state (0 destroyed, 1 created, 2 started, 3 resumed).
package app.detection;

public abstract class Lifecycle {
    public int state;
}
