/*
 * Event asking for solution parameters for one user, region and product area, using a sessionless
 * geolocation config. shouldCallLocateUser is false unless the caller passes true.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestSolutionParameters(
    val region: String,
    val productArea: ProductArea,
    val config: SessionlessGeolocationConfig,
    val userId: String,
    val shouldCallLocateUser: Boolean = false,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
