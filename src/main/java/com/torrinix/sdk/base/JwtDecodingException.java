/*
 * Checked exception for a JWT string that could not be split or decoded.
 */
package com.torrinix.sdk.base;

public class JwtDecodingException extends Exception {

    public JwtDecodingException(String message) {
        super(message);
    }

    public JwtDecodingException(String message, Throwable cause) {
        super(message, cause);
    }

}
