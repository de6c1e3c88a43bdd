/*
 * Mutable holder of two public int fields that start at zero and have no checks.
 */
package com.telrofen.recogkit;

public class CountAndIndex {
    public int count;

    public int index;
}
