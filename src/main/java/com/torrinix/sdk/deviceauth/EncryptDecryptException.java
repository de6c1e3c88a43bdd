package com.torrinix.sdk.deviceauth;

/** A stored value could not be encrypted or decrypted with the device's storage key. */
public class EncryptDecryptException extends DeviceAuthException {
    public EncryptDecryptException(String message, Throwable cause) {
        super(message, cause);
    }
}
