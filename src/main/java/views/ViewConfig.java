package views;

import app.detection.SizeWrapper;

/**
 * A view's layout configuration: its kind, width type and size.
 */
public final class ViewConfig {
    public final int kind;
    public final int flags;
    public int widthType;
    public SizeWrapper size;

    public ViewConfig(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
