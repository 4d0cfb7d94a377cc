// Stand-in for AndroidX LifecycleRegistry: a lifecycle moved by the events it is given.
package androidx.lifecycle;

import app.detection.Lifecycle;

public class p_2 extends Lifecycle {
    public void e(j_2 event) {
        state = event.state;
    }
}
