// Stand-in for the media player's event lambda (kind 0): audio position advancing.
package q3;

import t2.l_2;

public final class q_2 implements Runnable {
    private final l_2 dispatcher;
    private final long time;

    public q_2(l_2 dispatcher, long time, int kind) {
        this.dispatcher = dispatcher;
        this.time = time;
    }

    @Override
    public void run() {
        dispatcher.c.onAudioPositionAdvancing(time);
    }
}
