// Stand-in for Play Services Tasks' executors; MAIN_THREAD is the direct TaskExecutor.
package app.tasks;

import app.concurrent.TaskExecutor;

public final class TaskExecutors {
    public static final TaskExecutor MAIN_THREAD = new TaskExecutor();

    private TaskExecutors() {
    }
}
