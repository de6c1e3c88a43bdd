/*
 * Stand-in for the VelveTec geolocation SDK's stop-updating listener (VelveTec, not served).
 */
package com.velvetec.client;

public interface VelveTecClientStopUpdatingListener {
    void onStopUpdating(Error error, String errorMessage);
}
