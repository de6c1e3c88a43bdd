/*
 * Wraps a buffered stream and returns plaintext recovered from 16-byte blocks by inverse-direction
 * rounds, using the round keys AesTables.invKeySchedule derives from the key. Each read path goes
 * through fillBuffer, which keeps one byte of lookahead to detect the final block and cut its
 * trailing padding. Blocks are handled in cycles: within each run of cycleCount blocks, only the
 * first cycleLength are transformed and the rest are copied through. pos and limit index into
 * outBlock, which holds the current output block.
 */
package com.telrofen.recogkit;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream extends FilterInputStream {
    /**
     * (rounds + 1) * 4 words, used four per round and starting with the last forward round key.
     */
    private final int[] roundKeys;
    private final int rounds;

    private final int[] state;
    private final byte[] inBlock;
    private final byte[] outBlock;
    /**
     * invPerms[r][c] names the state word that supplies row r of output column c in every round.
     */
    private final byte[][] invPerms;
    private final int cycleLength;
    private final int cycleCount;


    public BlockCipherInputStream(InputStream in, int rounds, byte[] key, byte[][] perms) {
        // Equal cycle values make fillBuffer transform every block.
        this(in, rounds, key, perms, 100, 100);
    }

    public BlockCipherInputStream(InputStream in, int rounds, byte[] key, byte[][] perms, int cycleLength, int cycleCount) {
        // The buffer lets the many one-byte lookahead reads in fillBuffer be served from memory.
        super(new BufferedInputStream(in, 4096));
        this.state = new int[4];
        this.rounds = rounds;
        this.roundKeys = AesTables.invKeySchedule(key, rounds);
        this.inBlock = new byte[16];
        this.outBlock = new byte[16];
        // Store the inverse of each given permutation
        byte[][] invPermsCopy = new byte[perms.length][];
        for (int p = 0; p < perms.length; p++) {
            invPermsCopy[p] = new byte[perms[p].length];
            for (int i = 0; i < perms[p].length; i++) {
                invPermsCopy[p][perms[p][i]] = (byte) i;
            }
        }
        this.invPerms = invPermsCopy;
        this.cycleLength = cycleLength;
        this.cycleCount = cycleCount;
    }

    @Override
    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int start, int length) throws IOException {
        // fillBuffer refills only once pos reaches 16, so calling it for every byte is cheap
        // between blocks.
        for (int i = start; i < start + length; i++) {
            fillBuffer();
            if (this.pos < this.limit) {
                byte[] block = this.outBlock;
                int index = this.pos;
                this.pos = index + 1;
                buf[i] = block[index];
            } else if (i == start) {
                return -1;
            } else {
                // Equals i - start, the number of bytes copied before the data ran out.
                return length - ((start + length) - i);
            }
        }
        return length;
    }

    @Override
    public long skip(long num) throws IOException {
        long iterator = 0;
        // Skips by reading single bytes so padding and cycle handling still apply to the skipped
        // data.
        while (iterator < num && read() != -1) {
            iterator++;
        }
        return iterator;
    }

    @Override
    public int available() throws IOException {
        // Counts only the bytes left in the current block, after loading the next block if this
        // one is used up.
        fillBuffer();
        return this.limit - this.pos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized void mark(int readLimit) {
    }

    @Override
    public synchronized void reset() {
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * Integer.MAX_VALUE means the lookahead byte has not been read yet; after the end of input it
     * holds -1.
     */
    private int nextByte = Integer.MAX_VALUE;

    /**
     * 1-based position of the next block within the current cycle.
     */
    private int blockCounter = 1;

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (this.pos < this.limit) {
            byte[] block = this.outBlock;
            int index = this.pos;
            this.pos = index + 1;
            return block[index] & 255;
        }
        return -1;
    }

    /**
     * Both start at 16 so the first call to fillBuffer loads a block.
     */
    private int pos = 16;
    private int limit = 16;

    /**
     * Loads a new block only when pos is 16, using the lookahead byte as its first byte, and
     * returns limit.
     */
    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.pos == 16) {
            this.inBlock[0] = (byte) this.nextByte;
            if (this.nextByte >= 0) {
                int blockSize = 1;
                do {
                    // Short reads add up until 15 more bytes arrive or the input runs out.
                    int count = this.in.read(this.inBlock, blockSize, 16 - blockSize);
                    if (count <= 0) {
                        break;
                    }
                    blockSize += count;
                } while (blockSize < 16);
                // A final block shorter than 16 bytes is rejected.
                if (blockSize < 16) {
                    throw new IllegalStateException("unexpected block size");
                }
                if (this.cycleLength == this.cycleCount) {
                    encryptBlock(this.inBlock, this.outBlock);
                } else {
                    // With cycleLength 2 and cycleCount 5, blocks 1 and 2 are transformed, 3 to 5
                    // are copied, and block 6 starts a new cycle.
                    if (this.blockCounter <= this.cycleLength) {
                        encryptBlock(this.inBlock, this.outBlock);
                    } else {
                        System.arraycopy(this.inBlock, 0, this.outBlock, 0, this.inBlock.length);
                    }
                    if (this.blockCounter < this.cycleCount) {
                        this.blockCounter++;
                    } else {
                        this.blockCounter = 1;
                    }
                }
                // Reading one byte ahead shows whether this block is the last one before any of
                // its bytes are returned.
                this.nextByte = this.in.read();
                this.pos = 0;
                // For the last block, its final byte gives the padding length: a value of 4 sets
                // limit to 12, and a value of 16 leaves nothing to return.
                this.limit = this.nextByte < 0 ? 16 - (this.outBlock[15] & 255) : 16;
            } else {
                // Reached when the input is empty, or when a final block whose last byte is 0
                // (limit 16) has been fully read; both throw.
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.limit;
    }

    // Table-driven block transform; state words are selected through invPerms
    private void encryptBlock(byte[] in, byte[] out) {
        int[] state = this.state;
        // Loads four big-endian words and xors in the first round key.
        state[0] = ((((((in[0] << 24) | ((in[1] & 255) << 16)) | ((in[2] & 255) << 8)) | (in[3] & 255)) ^ this.roundKeys[0]));
        state[1] = ((((((in[4] << 24) | ((in[5] & 255) << 16)) | ((in[6] & 255) << 8)) | (in[7] & 255)) ^ this.roundKeys[1]));
        state[2] = ((((((in[8] << 24) | ((in[9] & 255) << 16)) | ((in[10] & 255) << 8)) | (in[11] & 255)) ^ this.roundKeys[2]));
        state[3] = ((((((in[12] << 24) | ((in[13] & 255) << 16)) | ((in[14] & 255) << 8)) | (in[15] & 255)) ^ this.roundKeys[3]));
        int round = 1;
        int keyIndex = 4;
        // Runs rounds - 1 full rounds; each output byte of column c, row r comes from
        // state[invPerms[r][c]], so invPerms row 1 of {3, 0, 1, 2} makes column 0 take its second
        // byte from state[3].
        while (round < this.rounds) {
            int s0 = encTable0[state[this.invPerms[0][0]] >>> 24] ^ decTable1[(state[this.invPerms[1][0]] >>> 16) & 255] ^ decTable2[(state[this.invPerms[2][0]] >>> 8) & 255] ^ decTable3[state[this.invPerms[3][0]] & 255] ^ this.roundKeys[keyIndex];
            int s1 = encTable0[state[this.invPerms[0][1]] >>> 24] ^ decTable1[(state[this.invPerms[1][1]] >>> 16) & 255] ^ decTable2[(state[this.invPerms[2][1]] >>> 8) & 255] ^ decTable3[state[this.invPerms[3][1]] & 255] ^ this.roundKeys[keyIndex + 1];
            int s2 = encTable0[state[this.invPerms[0][2]] >>> 24] ^ decTable1[(state[this.invPerms[1][2]] >>> 16) & 255] ^ decTable2[(state[this.invPerms[2][2]] >>> 8) & 255] ^ decTable3[state[this.invPerms[3][2]] & 255] ^ this.roundKeys[keyIndex + 2];
            int s3 = decTable3[state[this.invPerms[3][3]] & 255] ^ encTable0[state[this.invPerms[0][3]] >>> 24] ^ decTable1[(state[this.invPerms[1][3]] >>> 16) & 255] ^ decTable2[(state[this.invPerms[2][3]] >>> 8) & 255] ^ this.roundKeys[keyIndex + 3];
            // All four words are computed before any is stored, since each one reads from all of
            // the old state.
            state[0] = s0;
            state[1] = s1;
            state[2] = s2;
            state[3] = s3;
            round++;
            keyIndex += 4;
        }
        // The last round uses invSbox and no column mix, xoring each byte with the matching byte
        // of the final round-key word.
        int t0 = this.roundKeys[keyIndex];
        out[0] = (byte) ((t0 >>> 24) ^ invSbox[state[this.invPerms[0][0]] >>> 24]);
        out[1] = (byte) ((t0 >>> 16) ^ invSbox[(state[this.invPerms[1][0]] >>> 16) & 255]);
        out[2] = (byte) ((t0 >>> 8) ^ invSbox[(state[this.invPerms[2][0]] >>> 8) & 255]);
        out[3] = (byte) ((t0 ^ invSbox[state[this.invPerms[3][0]] & 255]));
        int t1 = this.roundKeys[keyIndex + 1];
        out[4] = (byte) ((t1 >>> 24) ^ invSbox[state[this.invPerms[0][1]] >>> 24]);
        out[5] = (byte) ((t1 >>> 16) ^ invSbox[(state[this.invPerms[1][1]] >>> 16) & 255]);
        out[6] = (byte) ((t1 >>> 8) ^ invSbox[(state[this.invPerms[2][1]] >>> 8) & 255]);
        out[7] = (byte) ((t1 ^ invSbox[state[this.invPerms[3][1]] & 255]));
        int t2 = this.roundKeys[keyIndex + 2];
        out[8] = (byte) ((t2 >>> 24) ^ invSbox[state[this.invPerms[0][2]] >>> 24]);
        out[9] = (byte) ((t2 >>> 16) ^ invSbox[(state[this.invPerms[1][2]] >>> 16) & 255]);
        out[10] = (byte) ((t2 >>> 8) ^ invSbox[(state[this.invPerms[2][2]] >>> 8) & 255]);
        out[11] = (byte) ((t2 ^ invSbox[state[this.invPerms[3][2]] & 255]));
        int t3 = this.roundKeys[keyIndex + 3];
        out[12] = (byte) ((t3 >>> 24) ^ invSbox[state[this.invPerms[0][3]] >>> 24]);
        out[13] = (byte) ((t3 >>> 16) ^ invSbox[(state[this.invPerms[1][3]] >>> 16) & 255]);
        out[14] = (byte) ((t3 >>> 8) ^ invSbox[(state[this.invPerms[2][3]] >>> 8) & 255]);
        out[15] = (byte) ((t3 ^ invSbox[state[this.invPerms[3][3]] & 255]));
    }

    /**
     * Local aliases of the shared AesTables arrays.
     */
    private static final byte[] invSbox = AesTables.invSbox;
    private static final int[] encTable0 = AesTables.encTable0;
    private static final int[] decTable1 = AesTables.decTable1;
    private static final int[] decTable2 = AesTables.decTable2;
    private static final int[] decTable3 = AesTables.decTable3;
}
