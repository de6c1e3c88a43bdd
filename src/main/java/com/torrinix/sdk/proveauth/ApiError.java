package com.torrinix.sdk.proveauth;

/** The error of a backend reply, and the body of an error report: a numeric code and a message. */
public class ApiError {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
