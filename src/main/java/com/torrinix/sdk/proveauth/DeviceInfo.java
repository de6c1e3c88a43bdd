/*
 * Gson data model describing a device: its name, its capability strings and a list of
 * registrations, each pairing a public key description with a signature string. When Gson is built
 * to require @Expose, only the annotated fields are read and written. The nested static classes
 * are plain holders with no validation, so any reference field may be null after parsing.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceInfo {
    public static class PublicKeyInfo {
        /**
         * Serialized under the JSON name alg, so renaming the Java field does not change the wire
         * format.
         */
        @Expose
        @SerializedName(value = "alg")
        private String algorithm;

        @Expose
        private String id;

        @Expose
        private String key;

        /**
         * Read and written as uvLevel; because it is a primitive int, a missing value reads back
         * as 0 rather than null.
         */
        @Expose
        @SerializedName(value = "uvLevel")
        private int userVerificationLevel;

        public String getAlgorithm() {
            return algorithm;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public int getUserVerificationLevel() {
            return userVerificationLevel;
        }

        public void setAlgorithm(String alg) {
            this.algorithm = alg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUserVerificationLevel(int uvLevel) {
            this.userVerificationLevel = uvLevel;
        }
    }

    /**
     * One registration entry: the key description plus a signature string, held exactly as
     * received or set; nothing in this class checks the signature against the key.
     */
    public static class DeviceRegistration {
        @Expose
        private PublicKeyInfo publicKey;

        @Expose
        private String signature;

        public PublicKeyInfo getPublicKey() {
            return publicKey;
        }

        public String getSignature() {
            return signature;
        }

        public void setPublicKey(PublicKeyInfo publicKey) {
            this.publicKey = publicKey;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    @Expose
    private List<String> deviceCapabilities;

    @Expose
    private String deviceName;

    /**
     * Null when the JSON omits it; the getter returns this same list object, so changes made
     * through it are visible in this DeviceInfo.
     */
    @Expose
    private List<DeviceRegistration> registrations;

    public DeviceInfo() {
    }

    public List<String> getDeviceCapabilities() {
        return deviceCapabilities;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<DeviceRegistration> getRegistrations() {
        return registrations;
    }

    public void setDeviceCapabilities(List<String> capabilities) {
        this.deviceCapabilities = capabilities;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRegistrations(List<DeviceRegistration> registrations) {
        this.registrations = registrations;
    }
}
