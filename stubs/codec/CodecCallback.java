// Stands in for the media player library's asynchronous codec callback: the pending flush count and its outcome.
package codec;

public class CodecCallback {
    public final Object lock = new Object();
    public boolean released;
    public long pendingCount;
    public Exception error;
    public boolean finished;

    public void fail(Exception error) {
        this.error = error;
    }

    public void finish() {
        finished = true;
    }
}
