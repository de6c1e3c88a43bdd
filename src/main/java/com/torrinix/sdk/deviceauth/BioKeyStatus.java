package com.torrinix.sdk.deviceauth;

/** The state of the biometric-protected (step-up) key. */
public enum BioKeyStatus {
    UNREGISTERED,
    REGISTERED,
    INVALID
}
