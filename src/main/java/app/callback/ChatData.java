/*
 * Links chat data to the AppContext of its screen, fixed at construction.
 */
package app.callback;

public class ChatData {
    public final AppContext appContext;

    public ChatData(AppContext appContext) {
        this.appContext = appContext;
    }
}
