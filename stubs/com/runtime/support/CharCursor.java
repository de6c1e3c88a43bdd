package com.runtime.support;

/*
 * Stand-in for the runtime's character cursor (com.runtime.support): plain state, no decoding.
 */
public final class CharCursor {
    public int index;
}
