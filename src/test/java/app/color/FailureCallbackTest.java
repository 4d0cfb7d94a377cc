/*
 * Shows that a FailureCallback implementation receives the very CameraException instance passed to
 * onFailure.
 */
package app.color;

import static org.junit.Assert.assertSame;

import app.camera3.CameraException;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class FailureCallbackTest {
    @Test
    public void aCameraFailureReachesTheTarget() {
        AtomicReference<CameraException> received = new AtomicReference<>();
        FailureCallback callback = new FailureCallback() {
            @Override
            public void onFailure(CameraException e) {
                received.set(e);
            }
        };
        // Only identity is asserted, so the code and message play no part.
        CameraException failure = new CameraException(1, "Failed to decode JPEG.", null);
        callback.onFailure(failure);
        assertSame(failure, received.get());
    }
}
