package app.config;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its shared preferences.
 */
public final class AppConfig {
  private static AppConfig instance;
  public final SharedPreferences prefs;

  private AppConfig(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static synchronized AppConfig getInstance() {
    if (instance == null) {
      instance = new AppConfig(ActivityThread.currentApplication().getSharedPreferences("settings", Context.MODE_PRIVATE));
    }
    return instance;
  }

  public void putInt(int value, String key) {
    prefs.edit().putInt(key, value).apply();
  }

  public void remove(String key) {
    prefs.edit().remove(key).apply();
  }
}
