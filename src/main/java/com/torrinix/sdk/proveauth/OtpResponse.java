package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/** OTP Response with a DataCollection */
public class OtpResponse extends AuthResponse {

    /** The response data */
    @Expose
    private ResponseData data;

    /**
     * @return the data
     */
    public ResponseData getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(ResponseData data) {
        this.data = data;
    }
}
