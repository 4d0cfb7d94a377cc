// Stand-in for OkHttp's task: a named unit of work.
package tasks;

public final class QueuedTask {
    public final String name;

    public QueuedTask(String name) {
        this.name = name;
    }
}
