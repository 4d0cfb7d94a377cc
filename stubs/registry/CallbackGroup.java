// Stand-in for Play Services' location callback registration: its timeout, done flag, listener and owner.
package registry;

import android.os.CancellationSignal;

public class CallbackGroup {
    public interface ResultListener {
        void onResult(int result);
    }

    public interface Owner {
        void release(CallbackGroup group);
    }

    public final CancellationSignal[] tasks = {new CancellationSignal()};
    public final boolean[] completed = new boolean[1];
    public final ResultListener resultListener;
    public final Owner owner;

    public CallbackGroup(ResultListener resultListener, Owner owner) {
        this.resultListener = resultListener;
        this.owner = owner;
    }
}
