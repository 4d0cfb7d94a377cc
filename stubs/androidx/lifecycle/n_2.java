// Stand-in for AndroidX LifecycleOwner: hands out its lifecycle.
package androidx.lifecycle;

import app.detection.Store;

public interface n_2 {
    Store d();
}
