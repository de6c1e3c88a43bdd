package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event fired when Location Services are Off
 *
 * @param flowIdentifier  as IFlowAwareEvent
 */
data class LocationServicesOffErrorIGTReporter(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
