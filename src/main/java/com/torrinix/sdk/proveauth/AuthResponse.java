package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/** API Response for returning the Authorization Result */
public class AuthResponse extends BaseResponse {

    /** The authentication info */
    @Expose
    private AuthenticationInfo authentication;

    /** true if device trust should be refreshed */
    @Expose
    private boolean refreshDeviceTrust;

    /**
     * @return the authentication info
     */
    public AuthenticationInfo getAuthentication() {
        return authentication;
    }

    /**
     * @return the refreshDeviceTrust
     */
    public boolean getRefreshDeviceTrust() {
        return refreshDeviceTrust;
    }

    /**
     * @param authentication the authentication info to set
     */
    public void setAuthentication(AuthenticationInfo authentication) {
        this.authentication = authentication;
    }

    /**
     * @param refreshDeviceTrust true if device trust should be refreshed
     */
    public void setRefreshDeviceTrust(boolean refreshDeviceTrust) {
        this.refreshDeviceTrust = refreshDeviceTrust;
    }
}
