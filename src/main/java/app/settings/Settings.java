/*
 * Singleton testing bits of the stored "flags" preference; when it is absent 0 is used, so every
 * flag reads as unset.
 */
package app.settings;

import settings.AppSettings;

public final class Settings {
    private static final Settings INSTANCE = new Settings();

    public static Settings instance() {
        return INSTANCE;
    }

    public boolean checkFlag(int flag) {
        return (AppSettings.instance().prefs.getInt("flags", 0) & flag) != 0;
    }
}
