// Stand-in for AndroidX LifecycleOwner: hands out its lifecycle.
package androidx.lifecycle;

import app.detection.Lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
