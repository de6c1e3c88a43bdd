package com.torrinix.sdk.proveauth;

/** What the app's start step gives back: the auth token that the flow runs on. */
public class AuthResult {
    private final String authToken;

    public AuthResult(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }
}
