/*
 * Stand-in for the runtime's decode cursor (com.guard.strings): plain state, no decoding.
 */
package com.guard.strings;

public final class DecodeCursor {
    public int index;
}
