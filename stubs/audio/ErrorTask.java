// Stand-in for the media player's posted audio-error event (renamed library lambda).
package audio;

import support.EventDispatcher;

public final class ErrorTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final Exception error;

    public ErrorTask(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioEvent("error", error);
    }
}
