package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * The class representing the Event of what failed
 * @property errorCode The internal error code of the failure
 * @property errorJSON The error details, serializable to JSON
 * @property flowIdentifier @see [FlowIdentifier]
 */
data class GeolocationFailedEvent(
    val errorCode: Int,
    val errorJSON: GeolocationFailedErrorMessage,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
