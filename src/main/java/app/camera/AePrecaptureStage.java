/*
 * Implements a precapture stage that decides, from each capture result and the flash mode, whether
 * to trigger auto-exposure before a capture. When FlashCheck approves, it records the trigger and
 * returns a future chained from a named task wrapping this stage, mapped through ResultMapper on
 * the store executor. Otherwise it returns an already-completed false. cancel only rolls back
 * after a trigger was recorded, so callers may call it unconditionally.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import app.callback.CaptureOwner;
import app.camera2.CameraFeatures;
import concurrent.ListenableFuture;
import app.detection.LogUtil;
import app.detection.ImmediateResults;
import app.futures.FutureChain;

public final class AePrecaptureStage implements PrecaptureStage {
    public final CameraControl controller;
    public final int flashMode;
    public final CameraFeatures callback;

    /**
     * Set only by onCaptureResult and read by cancel; nothing here resets it, so once set, every
     * later cancel call repeats the rollback.
     */
    public boolean aeTriggered = false;

    public AePrecaptureStage(CameraControl controller, int flashMode, CameraFeatures callback) {
        this.controller = controller;
        this.flashMode = flashMode;
        this.callback = callback;
    }

    @Override
    public final ListenableFuture onCaptureResult(TotalCaptureResult result) {
        if (FlashCheck.shouldTrigger(flashMode, result)) {
            LogUtil.logDebug("Camera2CapturePipeline", "Trigger AE");
            aeTriggered = true;
            FutureChain chain = FutureChain.from(LogUtil.createNamedTask(new CaptureOwner(2,
                    this)));
            return chain.transform(
                    new ResultMapper(0),
                    LogUtil.getStoreInstance());
        } else {
            // Non-triggering path: the pipeline gets a completed false future instead of waiting
            // on any task.
            return ImmediateResults.of(Boolean.FALSE);
        }
    }

    @Override
    public final void cancel() {
        if (aeTriggered) {
            LogUtil.logDebug("Camera2CapturePipeline", "cancel TriggerAePreCapture");
            controller.aeController.cancelTrigger(false, true);
            // Clears the shared feature flag alongside the AE cancel so the callback does not keep
            // reporting the trigger as active.
            callback.flagEnabled = false;
        }
    }

    @Override
    public final boolean isEnabled() {
        return flashMode == 0;
    }
}
