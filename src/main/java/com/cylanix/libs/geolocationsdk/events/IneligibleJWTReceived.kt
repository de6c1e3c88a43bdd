package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Data that describes a received ineligible JWT
 * @property geolocationDoc @see [LegacyVelveTecLocationDoc]
 * @property flowIdentifier @see [FlowIdentifier]
 */
data class IneligibleJWTReceived(
    val geolocationDoc: LegacyVelveTecLocationDoc,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
