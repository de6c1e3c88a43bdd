/*
 * An event that holds a LegacyVelveTecLocationDoc together with the flow identifier that
 * IFlowAwareEvent requires; neither may be null.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class EligibleJWTReceived(val geolocationDoc: LegacyVelveTecLocationDoc, override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
