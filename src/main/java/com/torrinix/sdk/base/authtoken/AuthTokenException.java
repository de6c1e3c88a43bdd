package com.torrinix.sdk.base.authtoken;

/** An auth token whose claims are missing a field that the flow needs (AuthTokenParser). */
public class AuthTokenException extends Exception {
    public AuthTokenException(String message) {
        super(message);
    }
}
