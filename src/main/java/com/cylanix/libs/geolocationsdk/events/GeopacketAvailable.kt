package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Data which describes a successful Geolocation call
 * @property geoClientPayload The raw Geolocation Payload
 * @property flowIdentifier @see [FlowIdentifier]
 */
data class GeopacketAvailable(
    val geoClientPayload: String,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
