/*
 * Immutable holder of one integer connection state, set at construction.
 */
package app.tasks;

public final class ConnectionTask {
    public final int state;

    public ConnectionTask(int state) {
        this.state = state;
    }
}
