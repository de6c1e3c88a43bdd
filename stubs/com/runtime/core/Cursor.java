/*
 * Stand-in for the runtime's cursor (com.runtime.core): plain state, no decoding.
 */
package com.runtime.core;

public final class Cursor {
    public int position;
}
