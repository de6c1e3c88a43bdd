package com.obfuscation.runtime;

/*
 * Stand-in for the runtime's character cursor (com.obfuscation.runtime): plain state, no decoding.
 */
public final class CharCursor {
    public int position;
    public int length;
}
