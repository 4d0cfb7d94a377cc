// Stand-in for the camera library's future completer: sets the result or failure of one pending future once.
package app.futures;

public class NameTarget {
    public Object result;
    public Throwable failure;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        result = value;
        return done = true;
    }

    public synchronized boolean setException(Throwable t) {
        if (done) {
            return false;
        }
        failure = t;
        return done = true;
    }
}
