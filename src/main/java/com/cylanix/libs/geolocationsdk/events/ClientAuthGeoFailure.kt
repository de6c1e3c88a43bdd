/*
 * An event that carries nothing but the flow identifier that IFlowAwareEvent requires it to
 * expose.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class ClientAuthGeoFailure(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
