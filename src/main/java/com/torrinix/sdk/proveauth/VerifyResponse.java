/*
 * Response model that extends AuthResponse with a Gson-exposed ResponseData payload; the explicit
 * no-argument constructor gives Gson a constructor to call.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class VerifyResponse extends AuthResponse {
    @Expose
    private ResponseData data;

    public VerifyResponse() {
        super();
    }

    public ResponseData getData() {
        return data;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }
}
