/*
 * Immutable pair of a capture controller and an int kind.
 */
package app.messages;

public final class CaptureRequest2 {
    public final CaptureController controller;
    public final int kind;

    public CaptureRequest2(CaptureController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
