package com.torrinix.sdk.deviceauth;

/** The backend's challenge could not be signed with the device key. */
public class ChallengeSigningException extends DeviceAuthException {
    public ChallengeSigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
