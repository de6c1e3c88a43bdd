package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class ErrorResponse {

    /** Error from ProveAuth */
    @Expose
    private ApiError error;

    /** Success or failure */
    @Expose
    private boolean success;


    /**
     * Get error
     *
     * @return api error which contains a code and message
     */
    public ApiError getError() {
        return error;
    }

    /**
     * Get success
     *
     * @return whether or not it was a success or failure
     */
    public boolean getSuccess() {
        return success;
    }

    /**
     * Set the error
     *
     * @param error from api
     */
    public void setError(ApiError error) {
        this.error = error;
    }

    /**
     * Set the success
     *
     * @param success whether it was a success or failure
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
