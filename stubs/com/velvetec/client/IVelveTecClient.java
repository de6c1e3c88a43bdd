/*
 * Stand-in for the VelveTec geolocation SDK's client contract (VelveTec, not served): the kinds of
 * location service that the device-config listener is told are off.
 */
package com.velvetec.client;

public interface IVelveTecClient {
    enum LocationServiceType {
        GPS,
        NETWORK
    }

    void requestGeolocation();
}
