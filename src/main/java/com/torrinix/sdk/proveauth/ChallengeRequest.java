package com.torrinix.sdk.proveauth;

/** The body of a challenge request: the registered device's id. */
public class ChallengeRequest {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
