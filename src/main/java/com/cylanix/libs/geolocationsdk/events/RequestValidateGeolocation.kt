/*
 * Event asking to validate a geolocation by pairing a payload string with the request it belongs
 * to.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestValidateGeolocation(
    val velvetecPayload: String,
    val valuesForPayload: RequestGeolocation,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
