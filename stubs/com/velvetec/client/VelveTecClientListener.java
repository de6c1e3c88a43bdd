/*
 * Stand-in for the VelveTec geolocation SDK's result listener (VelveTec, not served).
 */
package com.velvetec.client;

public interface VelveTecClientListener {
    void onGeolocationAvailable(String encryptedGeolocation);

    void onGeolocationFailed(Error error, String errorMessage);
}
