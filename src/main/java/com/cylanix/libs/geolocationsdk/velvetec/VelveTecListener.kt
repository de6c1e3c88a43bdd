/*
 * Each client callback produces exactly one GeolocationClientResponse post. A non-null payload is
 * wrapped in GeopacketAvailable, a null payload in FailedToGenerateGeoPacket, and a failure in
 * VelveTecFailure. All three read the mutable flowIdentifier field when the callback arrives and
 * fall back to FlowIdentifier("Unknown") when it is null.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.usecases.GeolocationClientResponse
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

/**
 * Turns VelveTec callbacks into GeolocationClientResponse events on the bus.
 */
class VelveTecListener(val bus: EventBusPublisher) : VelveTecClientListener {
    /**
     * This class never assigns it. Its value is read at callback time, so whatever was set last is
     * attached to the next event.
     */
    var flowIdentifier: FlowIdentifier? = null

    override fun onGeolocationAvailable(encryptedGeolocation: String?) {
        // A null payload is not ignored: it is reported as a failure event.
        if (encryptedGeolocation == null) {
            bus.post(
                GeolocationClientResponse(
                    responseEvent = FailedToGenerateGeoPacket(
                        flowIdentifier = flowIdentifier ?: FlowIdentifier("Unknown")
                    )
                )
            )
        } else {
            bus.post(
                GeolocationClientResponse(
                    responseEvent = GeopacketAvailable(
                        geoClientPayload = encryptedGeolocation,
                        flowIdentifier = flowIdentifier ?: FlowIdentifier("Unknown")

                    )
                )
            )
        }

    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        // error and errorMessage are passed through as they are, even when null.
        bus.post(
            GeolocationClientResponse(
                responseEvent = VelveTecFailure(
                    error = error,
                    message = errorMessage,
                    flowIdentifier = flowIdentifier ?: FlowIdentifier("Unknown")
                )
            )
        )
    }
}
