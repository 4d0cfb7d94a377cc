package app.ui.decor;

import app.overlay.OverlayView;

/**
 * The message screen's controller: its overlay bar.
 */
public class MessageController {
    public OverlayView overlay;

    /** The container of the message screen changed its size: its overlay is drawn again. */
    public static void onContainerChanged(MessageController controller) {
        if (controller.overlay != null && controller.overlay.touchTarget != null) {
            controller.overlay.touchTarget.invalidate();
        }
    }
}
