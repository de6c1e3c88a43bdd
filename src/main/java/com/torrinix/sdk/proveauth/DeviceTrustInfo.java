/*
 * Gson data model for a device's trust result: device and key identifiers, a signature string, and
 * a TrustDetails block carrying error strings and integer reason codes as two separate arrays. The
 * arrays are stored and returned as the same objects with no length checks, and any field may be
 * null when absent from the JSON.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class DeviceTrustInfo {
    public static class TrustDetails {
        @Expose
        private String[] errors;

        @Expose
        private int[] reasonCodes;

        public String[] getErrors() {
            return errors;
        }

        public int[] getReasonCodes() {
            return reasonCodes;
        }

        public void setErrors(String[] errors) {
            this.errors = errors;
        }

        public void setReasonCodes(int[] reasonCodes) {
            this.reasonCodes = reasonCodes;
        }
    }

    @Expose
    private String deviceId;

    @Expose
    private String keyId;

    @Expose
    private String signature;

    /**
     * Null when the JSON has no trust object, so callers check it before reading errors or reason
     * codes.
     */
    @Expose
    private TrustDetails trust;

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getSignature() {
        return signature;
    }

    public TrustDetails getTrust() {
        return trust;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTrust(TrustDetails trust) {
        this.trust = trust;
    }
}
