package com.torrinix.sdk.deviceauth;

/**
 * A new device key as the backend registers it: the public key (PEM), its id, the challenge signed
 * with it (Base64), the signature algorithm and the user-verification level (0 silent, 1 step-up
 * verified, 2 step-up unverified).
 */
public class PublicKeyContainer {
    private final String publicKey;
    private final String keyId;
    private final String signature;
    private final String alg;
    private final int uvLevel;

    public PublicKeyContainer(String publicKey, String keyId, String signature, String alg, int uvLevel) {
        this.publicKey = publicKey;
        this.keyId = keyId;
        this.signature = signature;
        this.alg = alg;
        this.uvLevel = uvLevel;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getSignature() {
        return signature;
    }

    public String getAlgorithm() {
        return alg;
    }

    public int getUvLevel() {
        return uvLevel;
    }
}
