/*
 * Stand-in for the runtime's decode cursor (com.guard.runtime): plain state, no decoding.
 */
package com.guard.runtime;

public final class DecodeCursor {
    public int index;
    public int position;
    public int length;
}
