// Stand-in for Play Services Tasks' task implementation: failure listeners without an executor run on the main-thread executor.
package app.tasks;

public class TaskImpl extends Task {
    public Task addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
