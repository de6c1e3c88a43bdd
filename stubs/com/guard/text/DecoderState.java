/*
 * Stand-in for the runtime's decoder state (com.guard.text): plain state, no decoding.
 */
package com.guard.text;

public final class DecoderState {
    public int index;
    public char current;
    public int rotation;
}
