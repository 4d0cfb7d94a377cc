// Stand-in for ML Kit's per-library telemetry logger; it only keeps its options (no telemetry is sent).
package app.detection;

public final class TelemetryLogger {
    public final BackendOptions options;

    public TelemetryLogger(BackendOptions options) {
        this.options = options;
    }
}
