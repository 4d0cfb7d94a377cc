/*
 * Lets one stored object act in several callback roles, chosen by kind and by which method is
 * called; each method casts target to the type it needs. attach connects a FutureCompleter to
 * camera code and returns a label for the future. execute runs an event store's clean-up and
 * returns null. onFrame passes on a dice animation's success frame.
 */
package app.callback;

import app.camera.AePrecaptureStage;
import app.camera2.CameraSessionOptions;
import app.gif.GifPlayback;
import app.storage.EventStorage;
import futures.FutureSource;
import futures.FutureCompleter;

/**
 * Callbacks on a target chosen by kind: 21 cleans up an event store inside a guarded section,
 * 6 is the frame listener of a dice animation.
 */
public final class CaptureOwner implements GifPlayback.FrameListener, FutureSource {
    public final int kind;
    public final Object target;
    /**
     * Always the same object as target.
     */
    public final Object controller;

    public CaptureOwner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.controller = target;
    }

    @Override
    public String attach(FutureCompleter completer) {
        if (kind == 6) {
            ((CameraSessionOptions) target).extra = completer;
            return "WaitForRepeatingRequestStart[" + target + "]";
        }
        AePrecaptureStage stage = (AePrecaptureStage) target;
        // The completer goes to the AE controller before the callback's flag is turned on.
        stage.controller.aeController.trigger(completer);
        stage.callback.flagEnabled = true;
        return "AePreCapture";
    }

    public Object execute() {
        ((EventStorage) target).cleanUp();
        return null;
    }

    @Override
    public void onFrame(GifPlayback playback, int frame) {
        ListRequester requester = (ListRequester) target;
        if (frame == requester.dice.successAnimationFrameNumber) {
            requester.applyState(frame);
        }
    }
}
