// Stand-in for the camera library's options bundle: a copy of a MutableOptions taken at one time.
package cameraimpl;

import app.camera.Option;
import app.camera.OptionsBundle;

public final class OptionsSnapshot extends OptionsBundle {
    public static OptionsSnapshot from(MutableOptions source) {
        OptionsSnapshot snapshot = new OptionsSnapshot();
        for (Option option : source.listOptions()) {
            snapshot.entries.put(option, new Object[]{source.getOptionValue(option), source.retrieveOption(option)});
        }
        return snapshot;
    }
}
