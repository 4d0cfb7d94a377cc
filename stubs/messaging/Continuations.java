// Stand-in for the push messenger's continuations (Play Services host): PASS_THROUGH hands on the task's result.
package messaging;

import tasks.Callback;

public final class Continuations {
    public static final Callback PASS_THROUGH = task -> task.getResult();

    private Continuations() {
    }
}
