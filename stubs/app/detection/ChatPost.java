// Stand-in for ML Kit's per-library telemetry logger; it only keeps its options (no telemetry is sent).
package app.detection;

public final class ChatPost {
    public final BackendOptions options;

    public ChatPost(BackendOptions options) {
        this.options = options;
    }
}
