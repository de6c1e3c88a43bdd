/*
 * Pairs a location status with region and product strings, tagged with a flow identifier through
 * IFlowAwareEvent.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Manual-request flag defaults to false; nextEvent is an optional untyped follow-up, null when
 * omitted.
 */
data class GeolocationStatusChange(
        val status: LocationStatus,
        val region: String,
        val product: String,
        override val flowIdentifier: FlowIdentifier,
        val isManualGeolocationRequested: Boolean = false,
        val nextEvent: Any? = null
) : IFlowAwareEvent
