/*
 * Callback interface that receives the ThemeOption when the theme changes.
 */
package app.theme;

public interface ThemeChangeListener {
  void onThemeChanged(ThemeOption theme);
}
