// Stand-in for the HTTP client's task runner (renamed library class); INSTANCE is the shared instance.
package okhttp3.internal.concurrent;

public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();
}
