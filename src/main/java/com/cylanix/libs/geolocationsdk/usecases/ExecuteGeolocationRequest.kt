package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Same fields as ExecuteVelveTecClientRequest; handlers tell the two apart by type only.
 */
data class ExecuteGeolocationRequest(
    val request: RequestGeolocation,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
