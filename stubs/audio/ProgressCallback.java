// Stand-in for the media player's audio sink listener (renamed library interface).
package audio;

public interface ProgressCallback {
    void onSinkError(Exception error);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDuration(long duration);

    void notifyEnabled(boolean enabled);

    void onEnd();
}
