package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

/**
 * Hands the client's answers to [listener], tagged with the flow of the request that asked for them.
 */
class FlowAwareVelveTecListenerWrapper(
    private val listener: VelveTecClientListener,
    private val flowIdentifier: FlowIdentifier,
) : VelveTecClientListener {
    override fun onGeolocationAvailable(encryptedGeolocation: String?) {
        (listener as? VelveTecListener)?.flowIdentifier = flowIdentifier
        listener.onGeolocationAvailable(encryptedGeolocation)
    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        (listener as? VelveTecListener)?.flowIdentifier = flowIdentifier
        listener.onGeolocationFailed(error, errorMessage)
    }
}
