/*
 * Stand-in for the runtime's decode context (com.decoder.runtime). It decodes nothing: prepare gives
 * back the input unchanged, after the four-character head that the caller skips.
 */
package com.decoder.runtime;

public final class DecodeContext {
    public int position;
    public int offset;

    public static char[] prepare(long key, char[] input, int offset) {
        char[] buffer = new char[4 + input.length];
        System.arraycopy(input, 0, buffer, 4, input.length);
        return buffer;
    }
}
