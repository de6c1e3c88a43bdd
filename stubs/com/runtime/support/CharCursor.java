/*
 * Stand-in for the runtime's character cursor (com.runtime.support): plain state, no decoding.
 */
package com.runtime.support;

public final class CharCursor {
    public int index;
}
