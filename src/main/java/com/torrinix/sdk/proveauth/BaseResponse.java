package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/** API Response for returning the Authorization Result */
public class BaseResponse {

    /** error from Prove Auth operations */
    @Expose
    private ApiError error;

    /** The description of next steps required */
    @Expose
    private String next;



    /**
     * @return the error
     */
    public ApiError getError() {
        return error;
    }

    /**
     * @return the next description
     */
    public String getNext() {
        return next;
    }

    /**
     * @param error to set
     */
    public void setError(ApiError error) {
        this.error = error;
    }

    /**
     * @param next the next description to set
     */
    public void setNext(String next) {
        this.next = next;
    }
}
