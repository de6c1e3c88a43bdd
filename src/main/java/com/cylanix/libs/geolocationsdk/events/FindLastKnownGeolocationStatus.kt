/*
 * An event that bundles a region, session id and product area with its flow identifier.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Only the region is nullable, so construction needs a non-null session id and ProductArea.
 */
data class FindLastKnownGeolocationStatus(
    val region: String?,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
