// Stand-in for the camera library's capture config: surfaces, options, template type, stages, repeating flag and tags.
package app.camera;

import java.util.List;

public class SessionConfig extends app.capture.CaptureConfig {
    public final List listeners;
    public final OptionsBundle options;
    public final int type;
    public final List stages;
    public final boolean repeating;
    public final ValueMap tagMap;
    public final app.tags.TagBundle tagBundle;

    public SessionConfig(List listeners, OptionsBundle options, int type, List stages, boolean repeating,
            ValueMap tagMap, app.tags.TagBundle tagBundle) {
        super(type, options);
        this.listeners = listeners;
        this.options = options;
        this.type = type;
        this.stages = stages;
        this.repeating = repeating;
        this.tagMap = tagMap;
        this.tagBundle = tagBundle;
    }

    @Override
    public List getSurfaces() {
        // This gives the stored list itself, which callers can change; CameraX returns an
        // unmodifiable view.
        return listeners;
    }
}
