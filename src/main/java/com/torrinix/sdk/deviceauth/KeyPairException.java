package com.torrinix.sdk.deviceauth;

/** A key pair could not be made, found or removed in the keystore. */
public class KeyPairException extends DeviceAuthException {
    public KeyPairException(String message) {
        super(message);
    }

    public KeyPairException(String message, Throwable cause) {
        super(message, cause);
    }
}
