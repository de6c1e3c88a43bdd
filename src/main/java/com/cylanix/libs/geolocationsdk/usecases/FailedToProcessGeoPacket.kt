/*
 * Flow-aware event that carries only the flow identifier, with no cause or detail attached.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class FailedToProcessGeoPacket(
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
