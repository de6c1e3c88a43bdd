/*
 * Stand-in for the VelveTec geolocation SDK's client exception (VelveTec, not served): thrown by the
 * client's setters and carries the SDK error code.
 */
package com.velvetec.client;

public class VelveTecClientException extends RuntimeException {
    private final Error code;

    public VelveTecClientException(Error code) {
        super(code == null ? null : code.getMessage());
        this.code = code;
    }

    public Error getCode() {
        return code;
    }
}
