package com.torrinix.sdk.deviceauth;

/** A failure of the device's keys or of their stored ids. */
public class DeviceAuthException extends Exception {
    public DeviceAuthException(String message) {
        super(message);
    }

    public DeviceAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
