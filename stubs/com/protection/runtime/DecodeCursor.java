package com.protection.runtime;

/*
 * Stand-in for the runtime's decode cursor (com.protection.runtime): plain state, no decoding.
 */
public final class DecodeCursor {
    public int position;
}
