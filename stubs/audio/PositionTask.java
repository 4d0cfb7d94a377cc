// Stand-in for the media player's posted audio-position event (renamed library lambda).
package audio;

import support.EventDispatcher;

public final class PositionTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final long position;

    public PositionTask(EventDispatcher dispatcher, long position, int kind) {
        this.dispatcher = dispatcher;
        this.position = position;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioEvent("position", position);
    }
}
