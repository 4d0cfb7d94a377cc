// Stand-in for the push messenger RPC client (Play Services host): no push service runs here, so a send fails.
package messaging;

import android.os.Bundle;

import java.io.IOException;

import app.tasks.Task;

public class MessengerClient {
    public Task send(Bundle data) {
        Task task = new Task();
        task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
