/*
 * Stand-in for the runtime's decode state (com.decoder.runtime): plain state, no decoding.
 */
package com.decoder.runtime;

public final class DecodeState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
