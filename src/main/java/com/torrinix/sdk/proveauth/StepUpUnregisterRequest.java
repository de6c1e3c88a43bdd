package com.torrinix.sdk.proveauth;

/** The body of a step-up key unregistration: the device's id. */
public class StepUpUnregisterRequest {
    private final String deviceId;

    public StepUpUnregisterRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
