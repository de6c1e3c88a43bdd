package com.stringcipher.runtime;

/*
 * Stand-in for the runtime's cipher state (com.stringcipher.runtime): plain state, no decoding.
 */
public final class CipherState {
    public int key;
    public int index;
}
