package app.ui.decor;

import java.util.HashSet;

import app.overlay.OverlayView;

/**
 * State shared by the message screens, and a message screen's overlay bar.
 */
public class MessageController {
    public static final HashSet sharedSet = new HashSet();
    public OverlayView overlay;

    /** The container of the message screen changed its size: its overlay is drawn again. */
    public static void onContainerChanged(MessageController controller) {
        if (controller.overlay != null && controller.overlay.touchTarget != null) {
            controller.overlay.touchTarget.invalidate();
        }
    }
}
