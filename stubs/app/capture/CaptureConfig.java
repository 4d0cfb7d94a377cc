// Stand-in for the camera library's capture config as the flash controller reads it; app.camera.SessionConfig is this type.
package app.capture;

import java.util.List;

import app.camera.Config;

public abstract class CaptureConfig {
    public final int templateType;
    public final Config options;

    protected CaptureConfig(int templateType, Config options) {
        this.templateType = templateType;
        this.options = options;
    }

    public abstract List getSurfaces();
}
