// Stand-in for the media player's event lambda (kind 3): skip-silence change.
package q;

import t2.l_2;

public final class q_2 implements Runnable {
    private final l_2 dispatcher;
    private final boolean enabled;

    public q_2(l_2 dispatcher, boolean enabled, int kind) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.c.onSkipSilenceEnabledChanged(enabled);
    }
}
