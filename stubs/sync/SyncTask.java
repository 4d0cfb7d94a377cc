// Stand-in for Firebase Messaging's topics sync task: its owner reference and running state.
package sync;

import java.lang.ref.WeakReference;

public class SyncTask {
    public final WeakReference store;
    public boolean running;

    public SyncTask(Object owner) {
        this.store = new WeakReference<>(owner);
    }

    public synchronized void start(long delay) {
        running = true;
    }
}
