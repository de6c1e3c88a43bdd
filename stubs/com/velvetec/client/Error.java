/*
 * Stand-in for the VelveTec geolocation SDK's error codes (VelveTec, not served): the codes the
 * geolocation SDK's failure handling switches on, each with its own number and text.
 */
package com.velvetec.client;

public enum Error {
    PERMISSIONS_NOT_GRANTED(101, "Location permission is not granted"),
    INVALID_LICENSE_FORMAT(201, "The license is not in a valid format"),
    LICENSE_EXPIRED(202, "The license has expired"),
    CLIENT_LICENSE_UNAUTHORIZED(203, "The license does not authorise this client"),
    GEOLOCATION_IN_PROGRESS(301, "A geolocation is already in progress"),
    IS_UPDATING_LOCATION(302, "The client is updating its location"),
    REQUEST_CANCELED(303, "The request was canceled");

    private final int code;
    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Only a request that met a running or updating geolocation, or was cancelled, may be tried again. */
    public boolean isNeedRetry() {
        return code >= 300;
    }
}
