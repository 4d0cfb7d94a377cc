// Stand-in for OkHttp's task queue: a named queue.
package tasks;

public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
