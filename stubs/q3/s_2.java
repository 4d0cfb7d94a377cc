// Stand-in for the media player's event lambda (kind 0): audio sink error.
package q3;

import t2.l_2;

public final class s_2 implements Runnable {
    private final l_2 dispatcher;
    private final Exception error;

    public s_2(l_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.c.onAudioSinkError(error);
    }
}
