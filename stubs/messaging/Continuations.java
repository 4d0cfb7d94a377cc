// Stand-in for the push messenger's continuations (Play Services host): PASS_THROUGH hands on the task's result.
package messaging;

import tasks.Callback;

public final class Continuations {
    public static final Callback PASS_THROUGH = new Callback() {
        @Override
        public Object checkMessengerResult(app.tasks.Task task) {
            return task.getResult();
        }
    };

    private Continuations() {
    }
}
