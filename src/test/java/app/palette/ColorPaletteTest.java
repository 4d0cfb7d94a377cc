/*
 * Checks ColorPalette's lookup from a numeric id to a numbered colorSlot field. A set slot comes
 * back boxed and an unset slot as null. Id 387 is valid while 388 throws IllegalArgumentException.
 * The copy constructor takes slot values at the moment of copying.
 */
package app.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.detection.MediaSupport;

import org.junit.Test;

public class ColorPaletteTest {
    @Test
    public void colorById() {
        ColorPalette palette = new ColorPalette();
        palette.colorSlot248 = 0xFF112233;
        assertEquals(Integer.valueOf(0xFF112233), palette.getColor(248));
        assertThrows(IllegalArgumentException.class, () -> palette.getColor(388));
    }

    @Test
    public void colorByName() {
        ColorPalette palette = new ColorPalette();
        palette.colorSlot27 = 0xFF0000FF;
        // The name map from MediaSupport resolves "textLink" to the id that reads colorSlot27,
        // which ties the name table to the slot numbering.
        int colorId = (Integer) new MediaSupport().buildThemeColorMap().get("textLink");
        assertEquals(Integer.valueOf(0xFF0000FF), palette.getColor(colorId));
    }

    @Test
    public void defaultsAreUnsetAndCopiesKeepSlots() {
        ColorPalette palette = new ColorPalette();
        assertNull(palette.getColor(0));
        assertNull(palette.getColor(387));
        palette.colorSlot387 = 7;
        ColorPalette copy = new ColorPalette(palette);
        // Changing the source after copying leaves the copy's value at 7.
        palette.colorSlot387 = 8;
        assertEquals(Integer.valueOf(7), copy.getColor(387));
    }
}
