package com.torrinix.sdk.proveauth;

/** A reply's request for device data: the token to upload the collected data with. */
public class DataCollection {
    private String token;

    public String getToken() {
        return token;
    }
}
