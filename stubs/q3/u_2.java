// Stand-in for the media player's event lambda (kind 0): audio underrun.
package q3;

import t2.l_2;

public final class u_2 implements Runnable {
    private final l_2 dispatcher;
    private final int bufferSize;
    private final long bufferSizeMs;
    private final long elapsedMs;

    public u_2(l_2 dispatcher, int bufferSize, long bufferSizeMs, long elapsedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void run() {
        dispatcher.c.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedMs);
    }
}
