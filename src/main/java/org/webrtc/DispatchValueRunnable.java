package org.webrtc;

public final class DispatchValueRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The arguments come as target, value, kind, so kind is the last argument but the first field.
     */
    public DispatchValueRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 hands the value to HardwareVideoEncoder, and any other kind to
        // SurfaceTextureHelper.
        switch (kind) {
            case 0:
                HardwareVideoEncoder.a((HardwareVideoEncoder) target, value);
                break;
            default:
                SurfaceTextureHelper.e((SurfaceTextureHelper) target, value);
                break;
        }
    }
}
