// Stand-in for the camera library's use-case config: its kind and options.
package config;

import cameraimpl.OptionsSnapshot;

public final class ConfigHolder {
    public final int kind;
    public final OptionsSnapshot options;

    public ConfigHolder(int kind, OptionsSnapshot options) {
        this.kind = kind;
        this.options = options;
    }
}
