/*
 * An event that pairs a license name with the flow identifier required by IFlowAwareEvent.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * The license name may be null, but the flow identifier may not.
 */
data class CurrentGeolocationInvalidated(val licenseName: String?, override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
