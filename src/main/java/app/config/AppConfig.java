package app.config;

import org.drinkless.tdlib.TdApi;

public final class AppConfig {
  private static final AppConfig INSTANCE = new AppConfig();
  public int mode;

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
}
