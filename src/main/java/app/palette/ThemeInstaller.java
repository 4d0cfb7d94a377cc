/*
 * Sets the global theme on ColorResolver right away and then runs the optional callback; session
 * and animated are not used.
 */
package app.palette;

import app.core.FileView;
import app.detection.ColorResolver;

public class ThemeInstaller {
  public void install(FileView session, Theme theme, boolean animated, Runnable after) {
    ColorResolver.theme = theme;
    if (after != null) {
      after.run();
    }
  }
}
