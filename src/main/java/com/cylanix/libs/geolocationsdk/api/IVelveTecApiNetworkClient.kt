package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Requests to the VelveTec license and location service; each answer reaches the SDK's event bus.
 */
interface IVelveTecApiNetworkClient {
    fun getNewLicense(region: String, product: ProductArea, license: String, flowIdentifier: FlowIdentifier)

    fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier)

    fun postLocationData(values: RequestGeolocation, velveTecPayload: String, flowIdentifier: FlowIdentifier)

    fun postCreateJwt(values: RequestGeolocation, solution: String, geoPacket: String, flowIdentifier: FlowIdentifier)
}
