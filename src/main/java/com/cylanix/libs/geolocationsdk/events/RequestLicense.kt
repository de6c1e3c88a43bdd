/*
 * Event asking for a license, with the reason, an optional region and the product area, tied to a
 * flow.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestLicense(
    val reason: LicenseRequestReason,
    val region: String?,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
