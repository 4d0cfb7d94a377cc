// Stand-in for the Play Services task continuation (Play Services host).
package tasks;

import app.tasks.Task;

public interface Callback {
    Object checkMessengerResult(Task task);
}
