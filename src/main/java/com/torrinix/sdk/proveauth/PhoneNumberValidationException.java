package com.torrinix.sdk.proveauth;

/** The phone number that the app gave for the OTP fallback was refused by the backend. */
public class PhoneNumberValidationException extends ProveAuthException {
    public PhoneNumberValidationException(String message) {
        super(message, false);
    }
}
