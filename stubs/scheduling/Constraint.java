// Stand-in for the event transport library's scheduling constraint (renamed enum).
package scheduling;

public enum Constraint {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
