/*
 * Ties an input controller to its owning AppContext and to a view of any type.
 */
package app.callback;

public class InputController {
    public final AppContext owner;
    public Object view;

    public InputController(AppContext owner) {
        this.owner = owner;
    }
}
