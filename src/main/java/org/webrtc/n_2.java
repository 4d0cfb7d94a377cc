package org.webrtc;

public final class n_2 implements Runnable {
    public final int a;
    public final SurfaceTextureHelper b;

    /**
     * The int argument picks the helper step: 0 runs d, 1 runs b, 2 runs f, and every other value
     * runs g.
     */
    public n_2(SurfaceTextureHelper surfaceTextureHelper, int i) {
        this.a = i;
        this.b = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        int kind = this.a;
        SurfaceTextureHelper helper = this.b;
        switch (kind) {
            case 0:
                SurfaceTextureHelper.d(helper);
                break;
            case 1:
                SurfaceTextureHelper.b(helper);
                break;
            case 2:
                SurfaceTextureHelper.f(helper);
                break;
            default:
                SurfaceTextureHelper.g(helper);
                break;
        }
    }
}
