/*
 * Keeps the target object it was created with.
 */
package base;

public class DelayedAction {
    public final Object target;

    public DelayedAction(Object target) {
        this.target = target;
    }
}
