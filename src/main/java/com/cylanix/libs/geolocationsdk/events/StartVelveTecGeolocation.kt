/*
 * Internal flow-aware event that asks for a VelveTec geolocation for a region, session and product
 * area.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

internal data class StartVelveTecGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
    var processed: Boolean = false,
) : IFlowAwareEvent
