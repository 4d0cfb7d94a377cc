package org.webrtc;

public final class PreviewDataRunnable implements Runnable {
    public final int kind;
    public final Camera1Session$2 target;
    public final byte[] data;

    public PreviewDataRunnable(Camera1Session$2 target, byte[] data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kind 0 passes data to Camera1Session$2.a and every other kind to b. This class does not
        // copy the byte array.
        switch (kind) {
            case 0:
                Camera1Session$2.a(target, data);
                break;
            default:
                Camera1Session$2.b(target, data);
                break;
        }
    }
}
