// Stand-in for the media player's posted audio-underrun event (renamed library lambda).
package audio;

import support.EventDispatcher;

public final class UnderrunTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final int bufferSize;

    public UnderrunTask(EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioEvent("underrun", bufferSize);
    }
}
