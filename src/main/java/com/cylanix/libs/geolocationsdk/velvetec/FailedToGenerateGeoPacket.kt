package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Published when VelveTec delivers a null geopacket for a flow.
 */
data class FailedToGenerateGeoPacket(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
