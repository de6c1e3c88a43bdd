/*
 * Stand-in for the runtime's character cursor (com.obfuscation.runtime): plain state, no decoding.
 */
package com.obfuscation.runtime;

public final class CharCursor {
    public int position;
    public int length;
}
