/*
 * Holds the StickersController it was created for, nothing more.
 */
package app.ui.decor;

public class StickersCallback {
    public final StickersController controller;

    public StickersCallback(StickersController controller) {
        this.controller = controller;
    }
}
