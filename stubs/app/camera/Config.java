// Stand-in for the camera library's read-only config: options with a value and a priority each.
package app.camera;

import java.util.Set;

public interface Config {
    Set<Option> listOptions();

    Object retrieveOption(Option option);

    Object getOptionValue(Option option);
}
