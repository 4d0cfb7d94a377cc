// Stand-in for the camera library's mutable options bundle.
package app.camera;

public class MutableOptionsBundle extends OptionsBundle implements MutableOptions {
    public static MutableOptionsBundle getInstance() {
        return new MutableOptionsBundle();
    }

    public static MutableOptionsBundle from(Config config) {
        MutableOptionsBundle bundle = new MutableOptionsBundle();
        for (Option option : config.listOptions()) {
            bundle.insertOption(option, config.getOptionValue(option), config.retrieveOption(option));
        }
        return bundle;
    }

    /**
     * Replaces any earlier entry outright, unlike CameraX, which resolves the clash by priority.
     */
    @Override
    public void insertOption(Option option, Object priority, Object value) {
        entries.put(option, new Object[]{priority, value});
    }
}
