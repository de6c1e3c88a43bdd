package com.torrinix.sdk.proveauth;

/**
 * Success call back after security challenge completion
 */
public interface ChallengeCallback {

    /**
     * Completed security challenge
     *
     * @param authTokenClaims - claims for further authentication
     */
    void onSuccess(AuthResult authTokenClaims);

    /**
     * Failed security challenge
     *
     * @param ex exception denoting failure
     */
    void onError(Throwable ex);
}
