package com.torrinix.sdk.proveauth;

/** The body of a device unregistration: the device's id. */
public class DeviceUnregisterRequest {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
