/*
 * Pins the value CodecFlags maps each raw flags value to, and how hasFlag tests a mask against the
 * stored bits.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CodecFlagsTest {
    @Test
    public void mapsEachKnownValueAndZeroOtherwise() {
        // Each row gives the raw flags, then the expected mapped value; 0 and 3 are not among the
        // mapped inputs and give 0.
        int[][] table = {{2, 10}, {5, 11}, {29, 12}, {42, 16}, {22, 1073741824}, {23, 15}, {0, 0}, {3, 0}};
        for (int[] row : table) {
            assertEquals("flags " + row[0], row[1], new CodecFlags(row[0]).getMappedValue());
        }
    }

    @Test
    public void flagNeedsEveryBitOfTheMask() {
        CodecFlags flags = new CodecFlags(4 | 1);
        // 4 | 1 is 5, so mask 5 matches. Mask 6 needs the 2 bit, which is unset, so it fails.
        assertTrue(flags.hasFlag(5));
        assertFalse(flags.hasFlag(6));
        assertTrue(flags.hasDefaultFlag());
        assertFalse(new CodecFlags(3).hasDefaultFlag());
    }
}
