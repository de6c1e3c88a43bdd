package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event fired when Location Permissions are not granted
 *
 * @param flowIdentifier  as IFlowAwareEvent
 */
data class LocationPermissionsNotGrantedError(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
