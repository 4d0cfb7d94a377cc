// Stand-in for AndroidX LifecycleOwner: hands out its lifecycle.
package androidx.lifecycle;

import app.detection.Lifecycle;

public interface n_2 {
    Lifecycle d();
}
