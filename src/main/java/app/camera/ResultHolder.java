/*
 * Runnable that records it has run by setting its done flag to true.
 */
package app.camera;

public final class ResultHolder implements Runnable {
    public final int kind;
    public boolean done;

    public ResultHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        done = true;
    }
}
