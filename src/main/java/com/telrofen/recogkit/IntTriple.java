/*
 * Mutable holder of three public ints with no validation, each defaulting to zero.
 */
package com.telrofen.recogkit;

public class IntTriple {

    public int first;
    public int second;
    public int third;
}
