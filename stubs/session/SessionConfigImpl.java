// Stand-in for the camera library's session configuration (camera host): type, outputs, executor, state callback and reprocessing input.
package session;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfigImpl {
    private final int sessionType;
    private final List outputs;
    private final Executor executor;
    private final CameraCaptureSession.StateCallback stateCallback;
    private final Object inputConfig;

    public SessionConfigImpl(int sessionType, List outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback, Object inputConfig) {
        this.sessionType = sessionType;
        // The outputs list is kept as passed, whereas the library's base implementation stores an
        // unmodifiable copy of it.
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
        this.inputConfig = inputConfig;
    }

    public int getSessionType() {
        return sessionType;
    }

    public List getOutputs() {
        return outputs;
    }

    public Executor getExecutor() {
        return executor;
    }

    public CameraCaptureSession.StateCallback getStateCallback() {
        return stateCallback;
    }

    public Object getInputConfig() {
        return inputConfig;
    }
}
