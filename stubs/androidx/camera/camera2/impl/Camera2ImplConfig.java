// Stand-in for the camera library's Camera2 capture-request config (renamed library class): a read-only view of an options bundle.
package androidx.camera.camera2.impl;

import app.camera.Config;
import app.camera.Option;

import java.util.Set;

public final class Camera2ImplConfig implements Config {
    private final Config config;

    public Camera2ImplConfig(Config config) {
        this.config = config;
    }

    @Override
    public Set<Option> listOptions() {
        return config.listOptions();
    }

    @Override
    public Object retrieveOption(Option option) {
        return config.retrieveOption(option);
    }

    @Override
    public Object getOptionValue(Option option) {
        return config.getOptionValue(option);
    }
}
