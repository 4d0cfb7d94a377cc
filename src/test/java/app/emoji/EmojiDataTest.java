/*
 * Checks EmojiData's skin-tone insertion and the contents of its singleton lookup tables.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EmojiDataTest {
    /**
     * Uses index 3 of the modifier table, so one fixed tone keeps the expected strings simple to
     * build.
     */
    private static final String MEDIUM = EmojiData.skinToneModifiers[3];

    @Test
    public void skinToneGoesBeforeTheLastJoinerOrThroughTheCoupleCombiner() {
        // A lone code point gets the tone appended at the end.
        assertEquals("\uD83D\uDC4D" + MEDIUM, EmojiData.insertSkinTone("\uD83D\uDC4D", MEDIUM));
        // With one joiner, the tone is placed right before the joiner.
        assertEquals("\uD83D\uDC69" + MEDIUM + "\u200D\uD83E\uDDB0",
                EmojiData.insertSkinTone("\uD83D\uDC69\u200D\uD83E\uDDB0", MEDIUM));
        // With two joiners, both the first and the last part of the sequence get the tone.
        String couple = "\uD83D\uDC68\u200D\u2764\u200D\uD83D\uDC68";
        assertEquals("\uD83D\uDC68" + MEDIUM + "\u200D\u2764\u200D\uD83D\uDC68" + MEDIUM,
                EmojiData.insertSkinTone(couple, MEDIUM));
        // An empty tone returns the very same string object, not a copy.
        assertSame(couple, EmojiData.insertSkinTone(couple, ""));
    }

    @Test
    public void tablesHoldTheSymbolsSequencesAndAliases() {
        EmojiData data = EmojiData.getInstance();
        assertSame(data, EmojiData.getInstance());
        assertEquals(303, data.emojiSet.size());
        assertEquals(13, data.coupleSequences.size());
        // symbolSet holds Character keys, so the char lookup matches and the same number boxed as
        // an Integer does not.
        assertTrue(data.symbolSet.contains((char) 9774));
        assertFalse(data.symbolSet.contains(9774));
        // The map sends a bare base to a joined variant, and sends a variant ending in U+FE0F to
        // the same form without that selector.
        assertEquals("\uD83E\uDDD4\u200D\u2640", data.baseToVariantMap.get("\uD83E\uDDD4"));
        assertEquals("\uD83C\uDFC3\u200D\u2642", data.baseToVariantMap.get("\uD83C\uDFC3\u200D\u2642\uFE0F"));
    }
}
