/*
 * Checks Tx3gSubtitle, which holds one cue starting at time 0 as its single event, and the shared
 * EMPTY instance, which has no cues.
 */
package app.cue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.google.android.exoplayer2.text.Cue;

public class Tx3gSubtitleTest {
    @Test
    public void oneCueShownFromTimeZero() {
        Cue cue = new Cue("hello");
        Tx3gSubtitle subtitle = new Tx3gSubtitle(cue);
        assertEquals(1, subtitle.getEventCount());
        assertEquals(0, subtitle.getTimeUs(0));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getTimeUs(1));
        // After time -1 the next event is index 0. After time 5 there is none, so the result is
        // -1.
        assertEquals(0, subtitle.getIndexOfTime(-1));
        assertEquals(-1, subtitle.getIndexOfTime(5));
        assertEquals(List.of(cue), subtitle.getCuesAtTime(0));
        assertTrue(subtitle.getCuesAtTime(-1).isEmpty());
        assertTrue(Tx3gSubtitle.EMPTY.getCuesAtTime(10).isEmpty());
    }
}
