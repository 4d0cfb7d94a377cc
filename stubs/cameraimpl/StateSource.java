// Stand-in for the camera library's observable state: keeps its subscriptions.
package cameraimpl;

import camera.SubscribeTask;

import java.util.ArrayList;
import java.util.List;

public class StateSource {
    public final List<SubscribeTask> subscriptions = new ArrayList<>();

    public void subscribe(SubscribeTask task) {
        subscriptions.add(task);
    }
}
