/*
 * Boxes one public int, defaulting to zero, that any code holding the reference can read or
 * change.
 */
package com.telrofen.recogkit;

public class IntHolder {
    public int count;
}
