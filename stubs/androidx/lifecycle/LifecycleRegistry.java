// Stand-in for AndroidX LifecycleRegistry: a lifecycle moved by the events it is given.
package androidx.lifecycle;

import app.detection.Lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public void handleLifecycleEvent(LifecycleEvent event) {
        state = event.state;
    }
}
