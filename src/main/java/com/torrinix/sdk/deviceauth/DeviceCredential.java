/*
 * Holds the result of signing a challenge, set once in the constructor: the device id, the id of
 * the signing key and the Base64 signature.
 */
package com.torrinix.sdk.deviceauth;

import androidx.annotation.NonNull;

public class DeviceCredential {
    @NonNull private final String deviceId;
    @NonNull private final String keyId;
    @NonNull private final String signature;

    public DeviceCredential(@NonNull String deviceId, @NonNull String keyId, @NonNull String signature) {
        this.deviceId = deviceId;
        this.keyId = keyId;
        this.signature = signature;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    @NonNull
    public String getKeyId() {
        return keyId;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }
}
