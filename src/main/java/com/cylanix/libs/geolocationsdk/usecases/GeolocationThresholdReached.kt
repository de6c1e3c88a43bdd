/*
 * An event carrying an optional rule string plus the flow identifier that IFlowAwareEvent
 * requires.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Because rule's default precedes flowIdentifier, omitting rule requires a named flowIdentifier
 * argument.
 */
data class GeolocationThresholdReached(
        val rule: String? = null,
        override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
