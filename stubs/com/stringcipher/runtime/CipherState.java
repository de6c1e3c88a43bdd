/*
 * Stand-in for the runtime's cipher state (com.stringcipher.runtime): plain state, no decoding.
 */
package com.stringcipher.runtime;

public final class CipherState {
    public int key;
    public int index;
}
