/*
 * Holds the public-key results of one registration: the silent key and, when step-up was
 * requested, the step-up key. Either may be null; generateAllKeyPairs fills them through the
 * setters after using the no-argument constructor.
 */
package com.torrinix.sdk.deviceauth;

import androidx.annotation.Nullable;

public class KeyPairSet {
    @Nullable
    private PublicKeyContainer silentKey;
    @Nullable
    private PublicKeyContainer stepUpKey;

    public KeyPairSet(){}

    public KeyPairSet(@Nullable PublicKeyContainer silentKey, @Nullable PublicKeyContainer stepUpKey) {
        this.silentKey = silentKey;
        this.stepUpKey = stepUpKey;
    }

    @Nullable
    public PublicKeyContainer getSilentKey() {
        return silentKey;
    }

    @Nullable
    public PublicKeyContainer getStepUpKey() {
        return stepUpKey;
    }

    public void setSilentKey(@Nullable PublicKeyContainer silentKey) {
        this.silentKey = silentKey;
    }

    public void setStepUpKey(@Nullable PublicKeyContainer stepUpKey) {
        this.stepUpKey = stepUpKey;
    }
}
