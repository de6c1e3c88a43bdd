/*
 * Builds, once at class load, the byte substitution table and its inverse, four word lookup tables
 * that combine inverse substitution with the inverse column mix, and the round constants.
 * keySchedule expands a 16-byte key into round-key words. invKeySchedule reverses that schedule
 * for the inverse-direction rounds that BlockCipherInputStream runs, passing the middle round keys
 * through the same lookup tables. splitBitFields unpacks an int into four arrays of 2-bit indices,
 * the shape that stream's constructor takes as permutations. All tables are static and filled
 * before any method can run.
 */
package com.telrofen.recogkit;

public class AesTables {
    static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];
    /**
     * Indexed by a substituted byte x, each entry packs the inverse column mix of v = invSbox[x]
     * as the bytes 14·v, 9·v, 13·v, 11·v; decTable1, decTable2 and decTable3 hold the same words
     * rotated right by 8, 16 and 24 bits.
     */
    static final int[] encTable0 = new int[256];
    static final int[] decTable1 = new int[256];
    static final int[] decTable2 = new int[256];
    static final int[] decTable3 = new int[256];
    /**
     * Round constants sit in the top byte of each word; keySchedule uses one per group of four
     * words, so with ten entries rounds can be at most 10.
     */
    private static int[] rcon = new int[10];

    static {
        // Walk the multiplicative group of GF(2^8) to fill the S-box
        byte p = 1;
        byte q = 1;
        while (true) {
            // Multiplies p by 3 (p xor 2p), reducing by 27 when the top bit was set so the result
            // stays a byte.
            p = (byte) ((p ^ (p << 1)) ^ ((p & 128) != 0 ? 27 : 0));
            // These three shifts and the final conditional xor multiply q by the inverse of 3, so
            // q stays p's inverse after p was multiplied by 3.
            byte q1 = (byte) (q ^ (q << 1));
            byte q2 = (byte) (q1 ^ (q1 << 2));
            byte q4 = (byte) (q2 ^ (q2 << 4));
            q = (byte) (q4 ^ ((q4 & 128) != 0 ? 9 : 0));
            int element = p & 0xff;
            int inverse = q & 0xff;
            // Applies the affine step to the inverse: q xored with its four left rotations (the
            // byte cast drops the overflow bits) and with 99.
            sbox[element] = (byte) (q ^ 99 ^ ((inverse << 1) | (inverse >> 7)) ^ ((inverse << 2) | (inverse >> 6))
                    ^ ((inverse << 3) | (inverse >> 5)) ^ ((inverse << 4) | (inverse >> 4)));
            // Powers of 3 visit every nonzero byte once before returning to 1, so the loop ends
            // after 255 entries.
            if (element == 1) {
                break;
            }
        }
        // Zero is not in the multiplicative group, so its entry is set here.
        sbox[0] = 99;
        for (int i = 0; i < 256; i++) {
            int f = sbox[i] & 0xff;
            invSbox[f] = (byte) i;
            // f2, f4 and f8 are 2i, 4i and 8i in the field; a value reaching 256 is reduced by
            // xoring the degree-8 polynomial 283.
            int f2 = i << 1;
            if (f2 >= 256) {
                f2 ^= 283;
            }
            int f4 = f2 << 1;
            if (f4 >= 256) {
                f4 ^= 283;
            }
            int f8 = f4 << 1;
            if (f8 >= 256) {
                f8 ^= 283;
            }
            int ti = i ^ f8;
            // Packs 14i, 9i, 13i, 11i big-endian; for i = 1 this gives 0x0E090D0B. Storing at
            // sbox[i] means a lookup by a substituted byte yields the mix of its preimage.
            int product = ((f2 ^ (f4 ^ f8)) << 24) | (ti << 16) | ((ti ^ f4) << 8) | (ti ^ f2);
            encTable0[f] = product;
            decTable1[f] = (product >>> 8) | (product << 24);
            decTable2[f] = (product << 16) | (product >>> 16);
            decTable3[f] = (product << 8) | product >>> 24;
        }
        rcon[0] = 16777216;
        int roundConstant = 1;
        for (int round = 1; round < 10; round++) {
            // Doubles the previous constant in the field; for example 0x80 doubles to 256, and 256
            // ^ 283 gives 27.
            int doubled = roundConstant << 1;
            int reduced = doubled;
            if (doubled >= 256) {
                reduced = doubled ^ 283;
            }
            rcon[round] = reduced << 24;
            roundConstant = reduced;
        }
    }

    /**
     * Returns the forward schedule with its four-word groups in reverse order; the first and last
     * groups are copied unchanged and each middle group is run through the inverse column mix.
     * With rounds = 10 the result has 44 words: words 0-3 come from 40-43, then 36-39 down to 4-7
     * are mixed, and words 40-43 come from 0-3.
     */
    public static int[] invKeySchedule(byte[] key, int rounds) {
        int[] keySchedule = keySchedule(key, rounds);
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] invKeySchedule = new int[((rounds + 1) * 4)];
        int last = rounds * 4;
        invKeySchedule[0] = keySchedule[last];
        invKeySchedule[1] = keySchedule[last + 1];
        invKeySchedule[2] = keySchedule[last + 2];
        invKeySchedule[3] = keySchedule[last + 3];
        int tOff0 = 4;
        int startKeySchedule = last - 4;
        for (int round = 1; round < rounds; round++) {
            // Looking up encTable0..decTable3 at sbox[b] cancels the substitution, so each word
            // gets only the inverse column mix of its four bytes.
            invKeySchedule[tOff0] = encTable0[sbox[keySchedule[startKeySchedule] >>> 24] & 0xff] ^ decTable1[sbox[(keySchedule[startKeySchedule] >>> 16) & 255] & 0xff] ^ decTable2[sbox[(keySchedule[startKeySchedule] >>> 8) & 255] & 0xff] ^ decTable3[sbox[keySchedule[startKeySchedule] & 255] & 0xff];
            invKeySchedule[tOff0 + 1] = encTable0[sbox[keySchedule[startKeySchedule + 1] >>> 24] & 0xff] ^ decTable1[sbox[(keySchedule[startKeySchedule + 1] >>> 16) & 255] & 0xff] ^ decTable2[sbox[(keySchedule[startKeySchedule + 1] >>> 8) & 255] & 0xff] ^ decTable3[sbox[keySchedule[startKeySchedule + 1] & 255] & 0xff];
            invKeySchedule[tOff0 + 2] = encTable0[sbox[keySchedule[startKeySchedule + 2] >>> 24] & 0xff] ^ decTable1[sbox[(keySchedule[startKeySchedule + 2] >>> 16) & 255] & 0xff] ^ decTable2[sbox[(keySchedule[startKeySchedule + 2] >>> 8) & 255] & 0xff] ^ decTable3[sbox[keySchedule[startKeySchedule + 2] & 255] & 0xff];
            invKeySchedule[tOff0 + 3] = encTable0[sbox[keySchedule[startKeySchedule + 3] >>> 24] & 0xff] ^ decTable1[sbox[(keySchedule[startKeySchedule + 3] >>> 16) & 255] & 0xff] ^ decTable2[sbox[(keySchedule[startKeySchedule + 3] >>> 8) & 255] & 0xff] ^ decTable3[sbox[keySchedule[startKeySchedule + 3] & 255] & 0xff];
            tOff0 += 4;
            startKeySchedule -= 4;
        }
        invKeySchedule[tOff0] = keySchedule[startKeySchedule];
        invKeySchedule[tOff0 + 1] = keySchedule[startKeySchedule + 1];
        invKeySchedule[tOff0 + 2] = keySchedule[startKeySchedule + 2];
        invKeySchedule[tOff0 + 3] = keySchedule[startKeySchedule + 3];
        return invKeySchedule;
    }

    /**
     * Byte i of bitFields, lowest byte first, becomes perms[i], read two bits at a time from the
     * low end; a byte of 0xE4 unpacks to {0, 1, 2, 3}.
     */
    public static byte[][] splitBitFields(int bitFields) {
        byte[][] perms = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int j = bitFields >>> (i << 3);
            perms[i] = new byte[]{(byte) (j & 3), (byte) ((j >> 2) & 3), (byte) ((j >> 4) & 3), (byte) ((j >> 6) & 3)};
        }
        return perms;
    }

    /**
     * The key must be exactly 16 bytes and rounds at most 10; the result holds (rounds + 1) * 4
     * words, the first four being the key read big-endian.
     */
    public static int[] keySchedule(byte[] key, int rounds) {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] W = new int[((rounds + 1) * 4)];
        int tOff0 = 0;
        for (int i = 0; i < 4; i++) {
            W[i] = ((((key[tOff0] << 24) | ((key[tOff0 + 1] & 0xff) << 16)) | ((key[tOff0 + 2] & 0xff) << 8)) | (key[tOff0 + 3] & 0xff));
            tOff0 += 4;
        }
        int rconOff = 0;
        int wordIndex = 4;
        int countdown = 0;
        // countdown hits zero on every fourth word, starting with word 4, and only those words get
        // the substitution and round constant.
        while (wordIndex < W.length) {
            int temp = W[wordIndex - 1];
            if (countdown == 0) {
                // Rotates temp left by one byte and substitutes each byte, then xors the next
                // round constant into the top byte.
                temp = (((((sbox[(temp >>> 8) & 255] & 0xff) << 16) | ((sbox[(temp >>> 16) & 255] & 0xff) << 24)) | (sbox[temp & 255] & 0xff) << 8) | (sbox[temp >>> 24] & 0xff)) ^ rcon[rconOff];
                rconOff++;
                countdown = 4;
            }
            W[wordIndex] = temp ^ W[wordIndex - 4];
            wordIndex++;
            countdown--;
        }
        return W;
    }
}
