package com.runtime.core;

/*
 * Stand-in for the runtime's cursor (com.runtime.core): plain state, no decoding.
 */
public final class Cursor {
    public int position;
}
