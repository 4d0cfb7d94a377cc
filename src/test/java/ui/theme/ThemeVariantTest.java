/*
 * Tests a theme variant that replaces some colours and scales of its base ColorScheme and falls
 * back to the base for the rest. Palette id 3 becomes 10, while id 2 stays 2.
 */
package ui.theme;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThemeVariantTest {
    @Test
    public void variantOverridesItsBasePalette() {
        ThemeVariant dark = new ThemeVariant(2);
        ColorScheme base = new ColorScheme(2);
        assertEquals(2, dark.paletteId);
        assertEquals(10, new ThemeVariant(3).paletteId);
        assertEquals(0xFF202020, dark.getColor(4));
        assertEquals(base.getColor(26), dark.getColor(26));
        assertEquals(1.0f, dark.getScale(3), 0f);
        assertEquals(base.getScale(3), new ThemeVariant(0).getScale(3), 0f);
    }
}
