package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * The data class that describes an available license
 * @property license The raw string of the license
 * @property region The region ID for which the license is for
 * @property productArea @see [ProductArea]
 * @property flowIdentifier @see [FlowIdentifier]
 */
data class LicenseAvailable(
    val license: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
