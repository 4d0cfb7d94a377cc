package org.webrtc;

public final class i_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * The arguments come as target, value, kind, so kind is the last argument but is stored in a.
     */
    public i_2(Object obj, int i, int i2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
    }

    @Override
    public final void run() {
        int kind = this.a;
        int value = this.b;
        Object target = this.c;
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
