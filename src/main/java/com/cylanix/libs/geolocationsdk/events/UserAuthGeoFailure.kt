/*
 * Flow-aware failure event whose only field, the flow identifier, decides its equality.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class UserAuthGeoFailure(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
