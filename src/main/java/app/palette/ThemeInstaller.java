package app.palette;

import app.core.FileView;

public class ThemeInstaller {
  public Theme installed;

  public void install(FileView session, Theme theme, boolean animated, Runnable after) {
    installed = theme;
    if (after != null) {
      after.run();
    }
  }
}
