// Stand-in for the gated queue's run-state listener.
package app.blocking;

public interface StateListener {
    void onStateChanged(boolean running);
}
