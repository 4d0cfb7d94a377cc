// Stand-in for the camera library's Camera2 capture-request config (renamed library class): a read-only view of an options bundle.
package p;

import app.camera.Config;
import app.camera.Option;

import java.util.Set;

public final class a_2 implements Config {
    public static final y.c_2 X = new y.c_2("camera2.captureRequest.templateType", Integer.class, null);
    private final Config config;

    public a_2(Config config) {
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
