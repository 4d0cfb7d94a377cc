/*
 * Counts update calls and keeps the last force flag, guarding both with one lock that every
 * instance shares.
 */
package download;

public class DownloadTask {
    public static final Object lock = new Object();
    public int updates;
    public boolean forced;

    public void update(boolean force) {
        synchronized (lock) {
            updates++;
            forced = force;
        }
    }
}
