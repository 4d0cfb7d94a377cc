/*
 * Keeps one lazily created manager for the process whose public state copies the state of the last
 * ConnectionTask passed to handle.
 */
package connection;

import app.tasks.ConnectionTask;

public final class ConnectionManager {
    private static ConnectionManager instance;
    public int state;

    /**
     * Synchronized so two threads making the first call at once cannot each create an instance.
     */
    public static synchronized ConnectionManager instance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void handle(ConnectionTask task) {
        state = task.state;
    }
}
