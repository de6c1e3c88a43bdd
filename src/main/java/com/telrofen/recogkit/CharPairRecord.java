/*
 * Mutable holder of two ints and two chars in public fields, all defaulting to zero.
 */
package com.telrofen.recogkit;

public class CharPairRecord {
    public int flags;
    public int width;
    public char high;
    public char low;
}
