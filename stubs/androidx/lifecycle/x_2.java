// Stand-in for AndroidX Lifecycle's MutableLiveData: reads the value and posts a new one to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class x_2 extends u_2 {
    public x_2(Object value) {
        this.value = value;
    }

    public Object d() {
        return this.value;
    }

    public void h(Object value) {
        boolean post;
        synchronized (this.a) {
            post = this.f == k_3;
            this.f = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new androidx.activity.DispatchRunnable(15, this));
        }
    }
}
