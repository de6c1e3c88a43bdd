package com.torrinix.sdk.proveauth;

public interface VerificationCallback {
    /**
     * Called when verification is successful
     * @param result the verification result
     */
    void onSuccess(VerificationResult result);

    /**
     * Takes no argument, so no failure detail reaches the implementer.
     */
    void onError();
}
