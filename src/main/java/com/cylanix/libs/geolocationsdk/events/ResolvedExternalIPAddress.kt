/*
 * Immutable flow-aware event that carries a resolved IP address string and the identifier of the
 * flow it belongs to.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class ResolvedExternalIPAddress(
    val ipAddress: String,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
