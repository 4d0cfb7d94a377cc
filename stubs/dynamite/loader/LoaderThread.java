// Stand-in for Play Services' dynamite loader thread: an idle thread named "GmsDynamite" whose context class loader holds the loader.
package dynamite.loader;

public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
