/*
 * Sets the application's night mode to yes or no through the system UiModeManager obtained from
 * the host context.
 */
package app.color;

import android.app.UiModeManager;

import host.HostContext;

public final class ColorActions {
  private ColorActions() {
  }

  public static void dispatch(HostContext context, boolean night) {
    UiModeManager manager = context.getSystemService(UiModeManager.class);
    manager.setApplicationNightMode(night ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
  }
}
