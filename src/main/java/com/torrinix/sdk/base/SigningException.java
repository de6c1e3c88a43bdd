package com.torrinix.sdk.base;

/**
 * Could be thrown from a {@link Signer} in case of any error.
 */
public class SigningException extends Exception {

    public SigningException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying error as the cause for callers to inspect.
     */
    public SigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
