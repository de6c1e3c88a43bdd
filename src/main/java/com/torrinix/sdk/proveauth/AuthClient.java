package com.torrinix.sdk.proveauth;

/**
 * ProveAuth Client used for authorization
 */
public interface AuthClient {

    /**
     * Authenticate the specified Authorization Token
     *
     * @param authToken A ProveAuth Authentication Token
     * @throws ProveAuthException if it fails
     */
    void authenticate(String authToken) throws ProveAuthException;

    /**
     * Reset saved device settings.
     *
     * @throws ProveAuthException if the reset fails
     */
    void resetDeviceSettings() throws ProveAuthException;

    /*authenticate with next step token*/
    void setNextStepHandler(TokenProvider nextStepHandler);
}
