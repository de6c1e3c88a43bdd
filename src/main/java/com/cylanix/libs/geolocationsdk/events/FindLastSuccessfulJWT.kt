/*
 * An event whose region, session id and product are non-null strings, unlike the nullable region
 * in FindLastKnownGeolocationStatus.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class FindLastSuccessfulJWT(
    val region: String,
    val sessionId: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
