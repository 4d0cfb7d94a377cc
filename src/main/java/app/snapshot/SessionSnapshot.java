package app.snapshot;

import app.camera2.CameraSessionOptions;

/**
 * The six fields of a CameraSessionOptions, copied so that they can be restored later.
 */
public final class SessionSnapshot {
    public final Object label;
    public final Object sessionState;
    public final Object extra;
    public final Object callbackHandler;
    public final boolean enabled;
    public final boolean ready;

    public SessionSnapshot(CameraSessionOptions options) {
        this.label = options.label;
        this.sessionState = options.sessionState;
        this.extra = options.extra;
        this.callbackHandler = options.callbackHandler;
        this.enabled = options.isEnabled;
        this.ready = options.isReady;
    }
}
