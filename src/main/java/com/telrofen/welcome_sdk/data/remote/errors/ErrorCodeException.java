/*
 * Throwable carrying a mutable numeric code; getCode returns -1 until setCode is called.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public final class ErrorCodeException extends Throwable {

    private int code = -1;

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
