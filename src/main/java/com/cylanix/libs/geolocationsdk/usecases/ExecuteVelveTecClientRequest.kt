/*
 * Flow-aware event pairing a geolocation request with its flow identifier; data-class equality
 * also checks the class, so it never equals an ExecuteGeolocationRequest.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class ExecuteVelveTecClientRequest(
    val request: RequestGeolocation,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
