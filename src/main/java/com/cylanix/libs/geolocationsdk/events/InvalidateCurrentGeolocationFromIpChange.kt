package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * The class representing the Invalidation of the current geolocation after an IP change
 * @property licenseName The name of the license, if any
 * @property flowIdentifier @see [FlowIdentifier]
 */
data class InvalidateCurrentGeolocationFromIpChange(
    val licenseName: String?,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
