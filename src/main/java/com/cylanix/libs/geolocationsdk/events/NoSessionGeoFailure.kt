package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event fired when a NO_SESSION error is received
 * 
 * @param flowIdentifier  as IFlowAwareEvent
 */
data class NoSessionGeoFailure(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
