package events;

/**
 * Told the result or the failure of a pending task.
 */
public interface Listener {
    void onResult(Object result);

    void onFailure(Throwable error);
}
