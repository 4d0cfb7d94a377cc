/*
 * Records a result and marks completion, both under the instance lock.
 */
package app.media2;

public class MediaCoordinator {
    public boolean completed;
    public Object result;

    public synchronized void complete(Object result) {
        this.result = result;
        this.completed = true;
    }
}
