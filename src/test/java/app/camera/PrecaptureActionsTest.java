/*
 * Robolectric tests for two camera helpers: the auto-exposure precapture stage and ActionRunnable.
 * The stage is fed fake capture results that carry only an AE state, and the tests check when it
 * triggers auto-exposure, when its future finishes, and whether cancel undoes the trigger.
 * ActionRunnable is run in modes 0 and 1 to check that it starts the owner or dispatches the
 * host's target.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowTotalCaptureResult;

import app.camera2.CameraFeatures;
import app.quirklist.Container;
import concurrent.ListenableFuture;

@RunWith(RobolectricTestRunner.class)
public class PrecaptureActionsTest {
    /**
     * Builds a shadow capture result with only CONTROL_AE_STATE set, so the stage sees no other
     * keys.
     */
    static TotalCaptureResult result(int aeState) {
        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ((ShadowCaptureResult) Shadow.extract(result)).set(CaptureResult.CONTROL_AE_STATE, aeState);
        return result;
    }

    @Test
    public void aeIsTriggeredOnlyWhenTheFlashIsRequiredAndCancelUndoesIt() throws Exception {
        CameraControl control = new CameraControl();
        CameraFeatures features = new CameraFeatures(new Container(List.of()), 0);
        AePrecaptureStage stage = new AePrecaptureStage(control, 0, features);
        assertTrue(stage.isEnabled());

        // A converged state needs no flash, so the future gives false at once, no trigger is
        // pending, and cancel has nothing to undo.
        ListenableFuture idle = stage.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_CONVERGED));
        assertEquals(Boolean.FALSE, idle.get());
        assertNull(control.aeController.pendingTrigger);
        stage.cancel();
        assertFalse(control.aeController.triggerCancelled);

        ListenableFuture triggered = stage.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED));
        // FLASH_REQUIRED starts the trigger and enables the feature flag; the future stays open
        // until the pending trigger completes.
        assertTrue(stage.aeTriggered && features.flagEnabled && !triggered.isDone());
        control.aeController.pendingTrigger.set(null);
        assertEquals(Boolean.TRUE, triggered.get());

        stage.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED));
        // Cancelling after a trigger cancels it and turns the flag off again.
        stage.cancel();
        assertTrue(control.aeController.triggerCancelled);
        assertFalse(features.flagEnabled);
    }

    @Test
    public void actionStartsOrDispatchesToTheHostTarget() {
        CameraControl owner = new CameraControl();
        owner.host.target = "target";
        // Mode 0 starts the owner, and mode 1 dispatches the host's target to it.
        new ActionRunnable(owner, 0).run();
        assertTrue(owner.started);
        new ActionRunnable(owner, 1).run();
        assertSame("target", owner.dispatched);
    }
}
