/*
 * Static helpers: a word-mixing function over four 256-entry tables from SBoxTables, and an
 * in-place reversal of an int array.
 */
package com.telrofen.recogkit;

public class RoundFunction {
    public int w0, w1, w2;

    // Mixes the four bytes of x through the four S-box tables
    public static int transform(int x) {
        int[][] tTransform = SBoxTables.instance.sBoxes;
        // Bytes from high to low index tables 0 to 3 and are combined as ((T0 + T1) ^ T2) + T3,
        // with int addition wrapping modulo 2^32.
        return (tTransform[0][(x >>> 24 & 0xFF)] + tTransform[1][(x >>> 16 & 0xFF)]
                ^ tTransform[2][(x >>> 8 & 0xFF)]) + tTransform[3][(x & 0xFF)];
    }

    public static void reverseWords(int[] words) {
        // Swaps from both ends inward; for an odd length the middle element stays, so {1, 2, 3}
        // becomes {3, 2, 1}.
        for (int i = 0; i < words.length / 2; i++) {
            int tmp = words[i];
            words[i] = words[words.length - i - 1];
            words[words.length - i - 1] = tmp;
        }
    }
}
