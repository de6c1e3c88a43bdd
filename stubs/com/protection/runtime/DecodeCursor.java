/*
 * Stand-in for the runtime's decode cursor (com.protection.runtime): plain state, no decoding.
 */
package com.protection.runtime;

public final class DecodeCursor {
    public int position;
}
