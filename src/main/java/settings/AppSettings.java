/*
 * Wraps the app's private "settings" preferences in a lazily created, synchronized singleton.
 */
package settings;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    private static AppSettings instance;
    public final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings instance() {
        if (instance == null) {
            // Reaches the application through ActivityThread, so no Context has to be passed in.
            instance = new AppSettings(ActivityThread.currentApplication());
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }
}
