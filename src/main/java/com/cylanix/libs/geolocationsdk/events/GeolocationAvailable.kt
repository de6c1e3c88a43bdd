/*
 * A flow-aware event carrying a JWT string together with a license name, a product and the flow
 * identifier.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class GeolocationAvailable(
    val jwt: String,
    val licenseName: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier
): IFlowAwareEvent
