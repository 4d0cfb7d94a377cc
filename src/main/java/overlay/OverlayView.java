/*
 * Holds one mutable ViewHandle reference.
 */
package overlay;

import ui.ViewHandle;

public class OverlayView {
    public ViewHandle handle;
}
