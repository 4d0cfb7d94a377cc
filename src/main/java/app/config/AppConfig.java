package app.config;

import java.util.HashMap;

import org.drinkless.tdlib.TdApi;

import data.ChatInfo;

public final class AppConfig {
  private static final AppConfig INSTANCE = new AppConfig();
  public int mode;
  public final LogSettings logSettings = new LogSettings();

  public static AppConfig instance() {
    return INSTANCE;
  }

  public static AppConfig get() {
    return INSTANCE;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public static int resolveAccount(int accountId) {
    return accountId;
  }

  public static int getProxyTypeOrder(TdApi.ProxyType type) {
    return type instanceof TdApi.ProxyTypeMtproto ? 0 : type instanceof TdApi.ProxyTypeSocks5 ? 1 : 2;
  }

  public void updateChat(ChatInfo chat, int flags) {
    chat.flags |= flags;
  }

  public static final class LogSettings {
    public final HashMap<String, Integer> levels = new HashMap<>();

    public int getLevel(String tag) {
      Integer level = levels.get(tag);
      return level != null ? level : 2;
    }
  }
}
