package com.guard.strings;

/*
 * Stand-in for the runtime's decode cursor (com.guard.strings): plain state, no decoding.
 */
public final class DecodeCursor {
    public int index;
}
