// Stand-in for the camera library's options bundle: options kept in id order with their priority and value.
package app.camera;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

public class OptionsBundle implements Config {
    protected final TreeMap<Option, Object[]> entries = new TreeMap<>(Comparator.comparing(option -> option.id));

    public static OptionsBundle from(Config config) {
        OptionsBundle bundle = new OptionsBundle();
        for (Option option : config.listOptions()) {
            // One value pair is kept per option here, whereas CameraX keeps a value for each
            // priority the option was set with.
            bundle.entries.put(option, new Object[]{config.getOptionValue(option), config.retrieveOption(option)});
        }
        return bundle;
    }

    @Override
    public Set<Option> listOptions() {
        return entries.keySet();
    }

    @Override
    public Object retrieveOption(Option option) {
        Object[] entry = entries.get(option);
        if (entry == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return entry[1];
    }

    @Override
    public Object getOptionValue(Option option) {
        Object[] entry = entries.get(option);
        if (entry == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return entry[0];
    }
}
