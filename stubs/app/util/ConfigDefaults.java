// Stand-in for the camera library's config default methods: a config's target name, or the fallback when it has none; format ends a range hint from its lower bound.
package app.util;

import app.camera.Config;
import app.camera.Option;

public final class ConfigDefaults {
    private static final Option TARGET_NAME = new Option("camerax.core.target.name", String.class, null);

    private ConfigDefaults() {
    }

    public static String describe(Object config, String fallback) {
        if (config instanceof Config && ((Config) config).listOptions().contains(TARGET_NAME)) {
            return (String) ((Config) config).retrieveOption(TARGET_NAME);
        }
        return fallback;
    }

    public static String format(StringBuilder builder, int lowerBound, String rest) {
        return builder.append(-lowerBound).append(rest).toString();
    }
}
