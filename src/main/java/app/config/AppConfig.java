/*
 * Process-wide settings singleton: instance and get return the same object. It holds a mode, flag
 * bits, log levels per tag, and a lazily opened settings preferences file through which ints are
 * written and the list mode is read.
 */
package app.config;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.drinkless.tdlib.TdApi;

import data.ChatInfo;

public final class AppConfig {
  private static final AppConfig INSTANCE = new AppConfig();
  public int mode;
  public final LogSettings logSettings = new LogSettings();
  public long flags;

  public static AppConfig instance() {
    return INSTANCE;
  }

  public static AppConfig get() {
    return INSTANCE;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setFlag(long flag) {
    flags |= flag;
  }

  private SharedPreferences prefs;

  /**
   * Synchronized so that concurrent first calls open the preferences only once.
   */
  public synchronized SharedPreferences prefs() {
    if (prefs == null) {
      prefs = ActivityThread.currentApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
    return prefs;
  }

  public void putInt(int value, String key) {
    // The value comes before the key in the arguments. apply commits to memory at once and writes
    // to disk in the background.
    prefs().edit().putInt(key, value).apply();
  }

  public void remove(String key) {
    prefs().edit().remove(key).apply();
  }

  public int getListMode() {
    return prefs().getInt("settings_list_mode", 0);
  }

  public static int resolveAccount(int accountId) {
    return accountId;
  }

  public static int getProxyTypeOrder(TdApi.ProxyType type) {
    // The ordering rank is MTProto 0, SOCKS5 1, and 2 for any other type, such as HTTP.
    return type instanceof TdApi.ProxyTypeMtproto ? 0 : type instanceof TdApi.ProxyTypeSocks5 ? 1 : 2;
  }

  public void updateChat(ChatInfo chat, int flags) {
    chat.flags |= flags;
  }

  public static final class LogSettings {
    public final HashMap<String, Integer> levels = new HashMap<>();

    public int getLevel(String tag) {
      Integer level = levels.get(tag);
      // Tags with no entry default to level 2.
      return level != null ? level : 2;
    }
  }

  public boolean testAdsEnabled;

  public boolean isTestAdsEnabled() {
    return testAdsEnabled;
  }
}
