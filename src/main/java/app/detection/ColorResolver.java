/*
 * Resolves a colour id in priority order: a palette override first, then the theme's colour map,
 * then the scheme's own colour as the map's default. All three sources are static mutable fields
 * that can be swapped at any time.
 */
package app.detection;

import app.palette.ColorPalette;
import app.palette.Theme;
import ui.theme.ColorScheme;
import ui.theme.ThemeVariant;

public final class ColorResolver {
    public static ColorScheme scheme = new ThemeVariant(0);
    public static ColorPalette overrides = new ColorPalette();
    public static Theme theme = new Theme();

    public static int color(int colorId) {
        Integer override = overrides.getColor(colorId);
        return override != null ? override : theme.colors.get(colorId, scheme.getColor(colorId));
    }
}
