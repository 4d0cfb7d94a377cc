/*
 * Builds a valid Reed-Solomon code word over a 256-element field with generator base 0. It
 * corrupts as many symbols as the check symbols allow and expects MultiCallback's decoder to
 * restore the word in place.
 */
package com.google.mlkit.common.sdkinternal;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public class ReedSolomonDecodeTest {
    private static final GenericGF FIELD = new GenericGF(0x11D, 256, 0);

    // Message times the generator (x - a^0)...(x - a^(ecCount-1)): a valid code word.
    private static int[] encode(int[] message, int ecCount) {
        int[] generator = {1};
        for (int i = 0; i < ecCount; i++) {
            // In characteristic 2, subtraction is XOR. Multiplying by (x - a^i) therefore adds
            // each coefficient to its own slot and adds its product with a^i to the next slot.
            int[] next = new int[generator.length + 1];
            for (int k = 0; k < generator.length; k++) {
                next[k] ^= generator[k];
                next[k + 1] ^= FIELD.multiply(generator[k], FIELD.expTable[i]);
            }
            generator = next;
        }
        // The word is the product polynomial with 8 + 10 = 18 coefficients. It is not systematic,
        // but it is still a multiple of the generator.
        int[] word = new int[message.length + ecCount];
        for (int i = 0; i < message.length; i++) {
            for (int k = 0; k < generator.length; k++) {
                word[i + k] ^= FIELD.multiply(message[i], generator[k]);
            }
        }
        return word;
    }

    @Test
    public void correctsUpToHalfTheCheckSymbols() throws ReedSolomonException {
        int[] word = encode(new int[]{32, 91, 11, 120, 209, 114, 220, 77}, 10);
        int[] received = word.clone();
        // Five symbols are corrupted, which is exactly 10 check symbols / 2, the largest number
        // that can be corrected.
        received[0] ^= 0x55;
        received[4] ^= 1;
        received[9] ^= 200;
        received[12] ^= 7;
        received[17] ^= 99;
        // decode overwrites received in place, so comparing it with the untouched copy shows that
        // every error was fixed.
        new MultiCallback(0, FIELD).decode(received, 10);
        assertArrayEquals(word, received);
    }
}
