// Stand-in for AndroidX Lifecycle's MutableLiveData: reads the value and posts a new one to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData extends LiveData {
    public MutableLiveData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void postValue(Object value) {
        boolean post;
        synchronized (this.dataLock) {
            post = this.pendingData == NOT_SET;
            this.pendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new androidx.activity.DispatchRunnable(15, this));
        }
    }
}
