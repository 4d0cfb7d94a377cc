package app.config;

public final class AppConfig {
  private static final AppConfig INSTANCE = new AppConfig();
  public int mode;
  public long flags;
  public boolean testAdsEnabled;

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

  public boolean isTestAdsEnabled() {
    return testAdsEnabled;
  }
}
