/*
 * Callback interface receiving the chosen ThemeItemView together with its theme id.
 */
package app.theme;

public interface ThemeSelectListener {
  void onThemeSelected(ThemeItemView view, String themeId);
}
