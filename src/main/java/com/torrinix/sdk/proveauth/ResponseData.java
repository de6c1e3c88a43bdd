/*
 * Holds the data block of an OtpResponse, filled by Gson from its @Expose fields; OtpFallbackFlow
 * treats a non-null block with no error as a validation failure.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class ResponseData {
    /**
     * Boxed, so it stays null when the payload has no code.
     */
    @Expose
    private Integer code;

    @Expose
    private String deviceId;

    @Expose
    private DataCollection dataCollection;
    
    @Expose
    private DataCollection userTrustCollection;

    /**
     * OtpFallbackFlow uses this when it is non-empty and otherwise falls back to its own text.
     */
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataCollection getDataCollection() {
        return dataCollection;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMessage() {
        return message;
    }

    public DataCollection getUserTrustCollection() {
        return userTrustCollection;
    }

    /**
     * Takes a primitive int, so it cannot reset the code to null.
     */
    public void setCode(int value) {
        code = value;
    }

    public void setDataCollection(DataCollection dataCollection) {
        this.dataCollection = dataCollection;
    }
    
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setUserTrustCollection(DataCollection userTrustCollection) {
        this.userTrustCollection = userTrustCollection;
    }

}
