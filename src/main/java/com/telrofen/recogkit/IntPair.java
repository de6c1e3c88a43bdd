/*
 * Holds the same two int fields as CountAndIndex but is a separate type, not a subtype.
 */
package com.telrofen.recogkit;

public class IntPair {
    public int count;

    public int index;
}
