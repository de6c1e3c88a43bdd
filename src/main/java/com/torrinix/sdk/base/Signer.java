package com.torrinix.sdk.base;

/** Signs bytes with a key that the implementation holds (a JWS, a request's signature). */
public interface Signer {
    byte[] sign(byte[] payload) throws SigningException;
}
