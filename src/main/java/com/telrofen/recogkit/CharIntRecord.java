/*
 * Mutable holder pairing one int and one char in public fields, both defaulting to zero.
 */
package com.telrofen.recogkit;

public class CharIntRecord {
    public int level;

    public char mark;
}
