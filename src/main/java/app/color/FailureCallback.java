/*
 * Abstract callback whose onFailure receives the CameraException of a failed operation.
 */
package app.color;

import app.camera3.CameraException;

public abstract class FailureCallback {
    public abstract void onFailure(CameraException cameraException);
}
