// Stand-in for the media player's audio event dispatcher: a Handler and the listener that its posts reach.
package t2;

public final class l_2 {
    public final Object b;
    public final Listener c;

    public l_2(Object handler, Listener listener) {
        this.b = listener != null ? handler : null;
        this.c = listener;
    }

    public interface Listener {
        void onSkipSilenceEnabledChanged(boolean enabled);

        void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

        void onAudioSinkError(Exception error);

        void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
    }
}
