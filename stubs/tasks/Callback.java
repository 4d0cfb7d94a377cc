// Stand-in for Play Services' Continuation: turns a finished task into the next result (two names for its one method).
package tasks;

import app.tasks.Task;

public interface Callback {
    default Object checkListenerActive(Registration registration) throws Exception {
        return checkMessengerResult((Task) registration);
    }

    default Object checkMessengerResult(Task task) {
        try {
            return checkListenerActive(task);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
