package org.webrtc;

public final class PreviewDataRunnable implements Runnable {
    public final int kind;
    public final Camera1Session.PreviewCallback target;
    public final byte[] data;

    public PreviewDataRunnable(Camera1Session.PreviewCallback target, byte[] data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kind 0 passes data to Camera1Session.PreviewCallback.a and every other kind to b. This class
        // does not copy the byte array.
        switch (kind) {
            case 0:
                Camera1Session.PreviewCallback.a(target, data);
                break;
            default:
                Camera1Session.PreviewCallback.b(target, data);
                break;
        }
    }
}
