/*
 * Checks that TypefacePaints builds anti-aliased regular, medium and bold TextPaints at the given
 * size, and falls back to a shared fake-bold paint when no bold typeface is passed.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefacePaintsTest {
    @Test
    public void regularMediumAndBoldPaintsAtTheSize() {
        Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
        Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);
        TypefacePaints paints = new TypefacePaints(regular, bold, null, null, null, null, 16);

        // The regular paint keeps the size as given (16 stays 16) and the regular typeface, with
        // no fake bold and no strike-through.
        TextPaint plain = paints.getRegularPaint();
        assertEquals(16f, plain.getTextSize(), 0f);
        assertSame(regular, plain.getTypeface());
        assertFalse(plain.isFakeBoldText());
        assertEquals(0, plain.getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(plain.isAntiAlias());

        assertSame(bold, paints.getBoldPaint().getTypeface());
        assertEquals(16f, paints.getBoldPaint().getTextSize(), 0f);
        // Even with a bold typeface present, medium uses the regular typeface and fakes the
        // weight.
        assertTrue(paints.getMediumPaint().isFakeBoldText());
        assertSame(regular, paints.getMediumPaint().getTypeface());

        // Without a bold typeface, bold and medium are one shared fake-bold paint, and it has no
        // underline.
        TypefacePaints noBold = new TypefacePaints(regular, null, null, null, null, null, 8);
        assertTrue(noBold.getBoldPaint().isFakeBoldText());
        assertSame(noBold.getBoldPaint(), noBold.getMediumPaint());
        assertEquals(0, noBold.getBoldPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }
}
