/*
 * Adds an optional ResponseData field to AuthResponse, marked @Expose for Gson mapping.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Adds endpoint-specific parameters to the existing AuthResponse
 */
public class InstantLinkStartResponse extends AuthResponse {

    @Expose
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public void setData(ResponseData data) { this.data = data; }

}
