// Stand-in for WorkManager's work constraints (renamed library class): the battery and storage flags.
package work;

public final class WorkConstraints {
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;

    public WorkConstraints(boolean requiresBatteryNotLow, boolean requiresStorageNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
    }
}
