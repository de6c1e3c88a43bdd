package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Requests to the geolocation service; each answer reaches the SDK's event bus.
 */
interface IGeolocationApiNetworkClient {
    fun getSolutionParameters(
        supportedSolutions: List<SupportedSolutions>,
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier,
    )

    fun putUpdatedSolutionParameters(
        region: String,
        product: ProductArea,
        solution: String,
        identifier: String,
        flowIdentifier: FlowIdentifier,
    )

    fun getConnectionInfo()
}
