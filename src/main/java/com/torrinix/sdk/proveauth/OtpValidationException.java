package com.torrinix.sdk.proveauth;

/** The one-time code that the user gave for the OTP fallback was refused by the backend. */
public class OtpValidationException extends ProveAuthException {
    public OtpValidationException(String message, boolean reportable) {
        super(message, reportable);
    }
}
