package app.detection;

import app.palette.ColorPalette;
import ui.theme.ColorScheme;
import ui.theme.ThemeVariant;

public final class ColorResolver {
    public static ColorScheme scheme = new ThemeVariant(0);
    public static ColorPalette overrides = new ColorPalette();

    public static int color(int colorId) {
        Integer override = overrides.getColor(colorId);
        return override != null ? override : scheme.getColor(colorId);
    }
}
