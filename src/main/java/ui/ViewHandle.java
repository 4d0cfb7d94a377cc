/*
 * Holds one fixed target object.
 */
package ui;

public class ViewHandle {
    public final Object target;

    public ViewHandle(Object target) {
        this.target = target;
    }
}
