// Stand-in for the media player's event lambda (kind 3): skip-silence change.
package q;

import support.EventDispatcher;

public final class q_2 implements Runnable {
    private final EventDispatcher dispatcher;
    private final boolean enabled;

    public q_2(EventDispatcher dispatcher, boolean enabled, int kind) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioEvent("skipSilence", enabled);
    }
}
