/*
 * Holds the AppContext of the screen an invite controller works in.
 */
package app.callback;

public class InviteController {
    public final AppContext context;

    public InviteController(AppContext context) {
        this.context = context;
    }
}
