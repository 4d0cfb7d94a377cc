/*
 * Runs one of four static SurfaceTextureHelper steps on its stored target, picked by kind.
 */
package org.webrtc;

public final class HelperStepRunnable implements Runnable {
    public final int kind;
    public final SurfaceTextureHelper target;

    public HelperStepRunnable(SurfaceTextureHelper target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 pick d, b and f; any other value, negative ones included, runs g.
        switch (kind) {
            case 0:
                SurfaceTextureHelper.d(target);
                break;
            case 1:
                SurfaceTextureHelper.b(target);
                break;
            case 2:
                SurfaceTextureHelper.f(target);
                break;
            default:
                SurfaceTextureHelper.g(target);
                break;
        }
    }
}
